package com.ixdelin.mobile.module.product.widget;

import android.content.Context;
import android.view.View;

/**
 * A click listener that keeps the context it was made with.
 */
public abstract class ContextClickListener implements View.OnClickListener {
    protected final Context context;

    public ContextClickListener(Context context) {
        this.context = context;
    }
}
