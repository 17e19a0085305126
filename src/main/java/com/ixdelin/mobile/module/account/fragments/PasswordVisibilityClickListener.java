/*
 * Toggles the password field between shown and hidden text, swapping the eye icon and its
 * primary-color tint to match the current mode.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ixdelin.mobile.module.account.AccountColorResources;
import com.ixdelin.mobile.module.account.AccountDrawableResources;

class PasswordVisibilityClickListener implements View.OnClickListener {

    final AccountFragment fragment;

    PasswordVisibilityClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only an input type exactly equal to the visible-password variation counts as shown; any
        // other value, including the starting password type, switches to visible.
        if (fragment.passwordInput.getEditText().getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            fragment.passwordVisibleButton.setImageResource(AccountDrawableResources.btn_login_show_press);
            fragment.passwordVisibleButton.setColorFilter(fragment.context.getResources().getColor(AccountColorResources.color_primary));
            fragment.passwordInput.getEditText()
                    .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            fragment.passwordVisibleButton.setImageResource(AccountDrawableResources.btn_login_show_normal);
            fragment.passwordVisibleButton.clearColorFilter();
            fragment.passwordInput.getEditText()
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can switch the field's font, so the typeface is reset each time
        // and the cursor is put back at the end of the text.
        fragment.passwordInput.getEditText().setTypeface(Typeface.DEFAULT);
        fragment.passwordInput.getEditText().setSelection(fragment.passwordInput.getEditText().getText().length());
    }
}
