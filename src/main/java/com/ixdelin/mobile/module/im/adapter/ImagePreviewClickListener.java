/*
 * Shows every image in the conversation in a swipeable ViewPager inside an AlertDialog, opening at
 * the image that was tapped.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Message;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final Message message;

    ImagePreviewClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> images = new ArrayList<>();
        // Inside this loop the variable message shadows the field; each non-null image URL is
        // collected in list order.
        for (Message message : adapter.messages) {
            if (message.getImageUrl() != null) {
                images.add(message.getImageUrl());
            }
        }
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.mim_dialog_viewpager, null);
        ViewPager viewPager = (ViewPager) view;
        viewPager.setAdapter(new ImagePagerAdapter(adapter.context, images));
        // This uses the field, which is the tapped message. indexOf returns the first match, so a
        // URL posted twice opens at its first occurrence.
        viewPager.setCurrentItem(images.indexOf(message.getImageUrl()));
        new AlertDialog.Builder(adapter.context, R.style.AppCompatAlertDialogStyle)
                .setView(viewPager)
                .create()
                .show();
    }
}
