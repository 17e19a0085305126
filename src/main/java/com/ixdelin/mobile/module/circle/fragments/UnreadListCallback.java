/*
 * Parses the server's list of unread comments and passes it to the fragment's showUnread.
 */
package com.ixdelin.mobile.module.circle.fragments;

import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.parser.CircleJsonParser;

import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * The unread comments on the user's circles. A reply that does not parse is ignored.
 */
class UnreadListCallback implements ResultListener<ResponseBody> {
    final BaseCircleFragment fragment;

    UnreadListCallback(BaseCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        // Reading the body or parsing it can throw; the exception is only printed, so the unread
        // display keeps its old state.
        try {
            ArrayList<Comment> unread = CircleJsonParser.parseComments(body.string());
            // isAdded stops a reply that arrives after the fragment has left its activity from
            // touching the UI, and a null list also skips the update.
            if (unread != null && fragment.isAdded()) fragment.showUnread(unread);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void onError(Throwable error) {
    }
}
