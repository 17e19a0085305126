/*
 * RecyclerView decoration that gives every item the same offset on all four sides, with a bottom
 * gap three times larger for layout types 3 and 4.
 */
package com.ixdelin.mobile.appmaker.modules;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    /**
     * Stays 0 with the one-argument constructor, so the bottom gap equals spacing.
     */
    private int layoutType;

    /**
     * @param spacing The amount of space to be added as padding on every side of each child.
     */
    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public GridSpacingItemDecoration(int spacing, int layoutType) {
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
        // Example: spacing 8 with layout type 3 gives left, right and top 8 and bottom 24 pixels.
        if (layoutType == 3 || layoutType == 4) {
            outRect.bottom = 3 * spacing;
        }
    }
}
