/*
 * Toggles how the registration password field renders its text and swaps the toggle icon and its
 * tint to match.
 */
package com.ixdelin.mobile.module.account.activities;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ixdelin.mobile.module.account.AccountColorResources;
import com.ixdelin.mobile.module.account.AccountDrawableResources;

class PasswordVisibleListener implements View.OnClickListener {
    final RegisterActivity activity;

    PasswordVisibleListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Any input type other than 144 takes the first branch, so the first tap always switches
        // to 144 and the next one back to 129.
        if (this.activity.passwordInput.getEditText().getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            this.activity.passwordVisibleToggle.setImageResource(AccountDrawableResources.btn_login_show_press);
            this.activity.passwordVisibleToggle.setColorFilter(this.activity.getResources().getColor(AccountColorResources.color_primary));
            this.activity.passwordInput.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        else {
            this.activity.passwordVisibleToggle.setImageResource(AccountDrawableResources.btn_login_show_normal);
            this.activity.passwordVisibleToggle.clearColorFilter();
            this.activity.passwordInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Applied after each change so that both states use Typeface.DEFAULT, and the cursor is
        // then put back at the end of the text.
        this.activity.passwordInput.getEditText().setTypeface(Typeface.DEFAULT);
        this.activity.passwordInput.getEditText().setSelection(this.activity.passwordInput.getEditText().getText().length());
    }
}
