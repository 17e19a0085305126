/*
 * Span lookup for a grid layout that gives position 0 the full row, so it acts as a header, and
 * every other item one span.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.support.v7.widget.GridLayoutManager;

class GridHeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
   final MainActivity mainActivity;
   final GridLayoutManager layoutManager;

   GridHeaderSpanLookup(MainActivity mainActivity, GridLayoutManager layoutManager) {
      this.mainActivity = mainActivity;
      this.layoutManager = layoutManager;
   }

   // The first item spans the whole row
   public int getSpanSize(int position) {
      // For example, with a span count of 3, position 0 takes 3 spans and positions 1, 2 and 3
      // share the next row.
      return position == 0?layoutManager.getSpanCount():1;
   }
}
