package com.ixdelin.mobile.module.circle.parser;

import com.ixdelin.mobile.module.circle.models.Comment;

import java.util.Comparator;

final class CommentDescComparator implements Comparator
{

    @Override
    public int compare(Object obj, Object obj2)
    {
        return ((Comment)obj).getCreatedAt() > ((Comment)obj2).getCreatedAt() ? -1
                : (((Comment)obj).getCreatedAt() < ((Comment)obj2).getCreatedAt() ? 1 : 0);
    }
}
