/*
 * On a tap of a chat image, gathers every non-null image URL in the adapter's message list, in
 * list order. It shows them as swipeable pages in a dialog opened at the tapped image.
 */
package com.ixdelin.mobile.module.support.adapters;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.ixdelin.mobile.module.support.R;
import com.ixdelin.mobile.module.im.models.Message;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final Message message;

    ImageClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (Message msg : adapter.messages) {
            if (msg.getImageUrl() != null) {
                imageUrls.add(msg.getImageUrl());
            }
        }
        // The pager is inflated with no parent because the dialog becomes its container.
        ViewPager pager = (ViewPager) LayoutInflater.from(adapter.context).inflate(R.layout.msupport_dialog_viewpager, null);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(adapter.context, imageUrls);
        pager.setAdapter(pagerAdapter);
        // indexOf returns the first equal URL, so if two messages share an image the pager opens
        // at the earlier one.
        pager.setCurrentItem(imageUrls.indexOf(message.getImageUrl()));

        new AlertDialog.Builder(adapter.context, R.style.AppCompatAlertDialogStyle)
            .setView(pager).create().show();
    }
}
