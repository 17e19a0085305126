/*
 * Handles a tap on one comment under a circle. The current account's own comments offer a delete
 * dialog; anyone else's open the fragment's reply dialog aimed at that commenter.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.common.util.AccountManager;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CircleAdapter adapter;
    final Circle circle;
    /**
     * Row index of the circle in the adapter, separate from the comment index that onItemClick
     * receives.
     */
    final int position;

    CommentItemClickListener(CircleAdapter adapter, Circle circle, int position) {
        this.adapter = adapter;
        this.circle = circle;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int commentPosition, long id) {
        // The account id is read again from AccountManager here, not taken from adapter.userId.
        if (AccountManager.getInstance().getAccountId(adapter.context).equals(circle.getComments().get(commentPosition).getUser().getId())) {
            new android.support.v7.app.AlertDialog.Builder(adapter.context)
                    .setItems(new String[]{adapter.context.getString(CircleStringResources.activity_circle_delete)},
                            new CommentDeleteDialogListener(this, commentPosition))
                    .show();
        } else {
            // Passes the circle's row position and the commenter as the reply target.
            adapter.fragment.showCommentDialog(position, circle.getComments().get(commentPosition).getUser());
        }
    }
}
