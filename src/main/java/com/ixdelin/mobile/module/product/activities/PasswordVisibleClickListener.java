/*
 * Switches OrderConfirmActivity's password field between shown and hidden text, and swaps the eye
 * icon and its primary-colour tint to match.
 */
package com.ixdelin.mobile.module.product.activities;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.DrawableResources;

class PasswordVisibleClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    PasswordVisibleClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any input type other than exactly the visible-password value counts as hidden, so the
        // first tap always reveals the text.
        if (activity.passwordInput.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            activity.passwordVisibleToggle.setImageResource(DrawableResources.btn_login_show_press);
            activity.passwordVisibleToggle.setColorFilter(activity.getResources().getColor(Color.color_primary));
            activity.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            activity.passwordVisibleToggle.setImageResource(DrawableResources.btn_login_show_normal);
            activity.passwordVisibleToggle.clearColorFilter();
            // The hidden branch combines the class bit with the password variation, while the
            // visible branch sets the variation alone. The check above compares against that bare
            // value.
            activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Switching input type can change the field's typeface, so it is reset here to keep both
        // states looking the same.
        activity.passwordInput.setTypeface(Typeface.DEFAULT);
        // Changing the input type resets the selection, so the cursor is put back at the end of
        // the text.
        activity.passwordInput.setSelection(activity.passwordInput.getText().length());
    }
}
