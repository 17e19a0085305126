/*
 * Makes one liker's name in the likes line tappable, sending taps to CircleAdapter.onUserClick and
 * drawing the name in blue without an underline.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixdelin.mobile.module.circle.ColorResources;
import com.ixdelin.mobile.module.circle.models.User;

class UserNameClickSpan extends ClickableSpan {
    final CircleAdapter adapter;
    final User user;

    UserNameClickSpan(CircleAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View widget) {
        adapter.onUserClick(user);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first; the color and underline are then
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(ColorResources.text_color_blue));
        ds.setUnderlineText(false);
    }
}
