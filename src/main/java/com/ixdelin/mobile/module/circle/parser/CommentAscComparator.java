/*
 * Orders Comment objects by getCreatedAt, earliest first. Equal times return 0, so the stable
 * Collections.sort keeps their incoming order.
 */
package com.ixdelin.mobile.module.circle.parser;

import com.ixdelin.mobile.module.circle.models.Comment;

import java.util.Comparator;

final class CommentAscComparator implements Comparator
{

    @Override
    public int compare(Object lhs, Object rhs)
    {
        return ((Comment)lhs).getCreatedAt() > ((Comment)rhs).getCreatedAt() ? 1
                : (((Comment)lhs).getCreatedAt() < ((Comment)rhs).getCreatedAt() ? -1 : 0);
    }
}
