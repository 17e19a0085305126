/*
 * Caches child views per item view in a SparseArray stored as that view's tag, so each
 * findViewById runs only once per id.
 */
package com.ixdelin.mobile.module.im.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T getCachedView(View view, int id) {
        // The item view's tag must hold only this cache; a tag of any other type fails this cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
