/*
 * Caches findViewById results in a SparseArray kept as the root view's tag, keyed by resource id,
 * so repeated lookups skip the tree search. The root's tag must be unset or already this cache. A
 * null result is stored but found again as a miss.
 */
package com.ixdelin.mobile.module.circle.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View rootView ,int resId){

        final SparseArray<View> childViews;

        Object tag = rootView.getTag();

        if(tag == null){

            childViews = new SparseArray<>();

            rootView.setTag(childViews);
        }else {
            childViews = (SparseArray<View>) tag;
        }

        View result = childViews.get(resId);

        if(result == null){

            result = rootView.findViewById(resId);

            childViews.put(resId,result);
        }

        return (T) result;
    }

}
