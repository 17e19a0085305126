package com.ixdelin.mobile.module.circle.parser;

import com.ixdelin.mobile.module.circle.models.Zan;

import java.util.Comparator;

final class ZanAscComparator implements Comparator
{

    @Override
    public int compare(Object obj, Object obj2)
    {
        return ((Zan)obj).getCreatedAt() > ((Zan)obj2).getCreatedAt() ? 1 : (((Zan)obj).getCreatedAt() < ((Zan)obj2).getCreatedAt() ? -1 : 0);
    }
}
