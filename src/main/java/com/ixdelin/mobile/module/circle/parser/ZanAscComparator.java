/*
 * Orders Zan objects by getCreatedAt, earliest first; equal times compare as 0.
 */
package com.ixdelin.mobile.module.circle.parser;

import com.ixdelin.mobile.module.circle.models.Zan;

import java.util.Comparator;

final class ZanAscComparator implements Comparator
{

    @Override
    public int compare(Object lhs, Object rhs)
    {
        return ((Zan)lhs).getCreatedAt() > ((Zan)rhs).getCreatedAt() ? 1 : (((Zan)lhs).getCreatedAt() < ((Zan)rhs).getCreatedAt() ? -1 : 0);
    }
}
