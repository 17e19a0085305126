/*
 * Merges the IM stranger list into the fragment's customer-service entries. For each stranger
 * whose id equals an entry's objectId, the latest message gives that entry its timestamp, preview
 * text and unread flag. Matching is a nested scan, so the cost grows with strangers times entries,
 * and both success and error end by notifying the adapter.
 */
package com.ixdelin.mobile.module.support.fragments;

import com.dalvomex.im.DataListHandler;
import com.dalvomex.im.ParrotException;
import com.dalvomex.im.entity.MessageHistory;
import com.dalvomex.im.entity.Stranger;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.support.StringResourceIds;
import com.ixdelin.mobile.module.support.models.CustomerService;

import java.util.List;

class StrangerListHandler extends DataListHandler<Stranger> {
    final SupportFragment fragment;

    StrangerListHandler(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ParrotException e) {
        // On failure the freshly fetched entries are still drawn, only without message data.
        fragment.adapter.notifyDataSetChanged();
        e.printStackTrace();
    }

    @Override
    public void onSuccess(List<Stranger> strangerList) {
        for (Stranger stranger : strangerList) {
            for (CustomerService customerService : fragment.customerServices) {
                if (stranger.getId().equals(customerService.getObjectId())) {
                    MessageHistory messageHistory = stranger.getMessageHistory();
                    // A stranger without message history leaves its entry unchanged.
                    if (messageHistory != null) {
                        customerService.setLastMessageTs(messageHistory.getTs());
                        // media 1 is an image, media 0 is plain text
                        if (messageHistory.getContent().getMedia() == 1) {
                            customerService.setDescription(fragment.context.getString(StringResourceIds.media_image_text));
                        } else if (messageHistory.getContent().getMedia() == 0) {
                            customerService.setDescription(messageHistory.getContent().getBody());
                        }
                        // The message counts as unread when its ts is newer than the timestamp
                        // stored for this stranger id.
                        customerService.setHasUnreadMessage(ImMessageTimestamps.isNewerThanStored(fragment.context, stranger.getId(), messageHistory.getTs()));
                    }
                }
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
