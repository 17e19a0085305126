/*
 * Shows comments in a RecyclerView with rating, user name, content and time. At construction it
 * hands a CommentScrollListener to the RecyclerView to drive load-more. That listener writes the
 * count fields and the loading flag below, and it calls loadMoreListener.onChanged when the end is
 * reached. The layout manager must be a LinearLayoutManager, or the constructor's cast throws.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.cart.CartChangeListener;
import com.ixdelin.mobile.module.product.models.Comment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReviewListAdapter extends RecyclerView.Adapter {

    private List<Comment> comments;

    /**
     * These three are written by CommentScrollListener on each downward scroll and are read only
     * by it.
     */
    int firstVisiblePosition;
    int visibleCount;
    int totalCount;

    /**
     * Set by CommentScrollListener once a load is requested; while it is true, no further request
     * is made.
     */
    boolean loading;

    CartChangeListener loadMoreListener;

    public ReviewListAdapter(List<Comment> comments, RecyclerView recyclerView) {
        this.comments = comments;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The layout manager is read once here, so a manager set on the view later is not seen by
        // the scroll listener.
        recyclerView.addOnScrollListener(new CommentScrollListener(this, layoutManager));
    }

    public ReviewViewHolder createHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mproduct_item_review, parent, false);
        ReviewViewHolder holder = new ReviewViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    public void bindHolder(ReviewViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.ratingBar.setRating(comment.getScore());
        holder.userName.setText(comment.getUserName());
        holder.content.setText(comment.getContent());
        // The Date constructor takes createdAt as epoch milliseconds. The pattern formats it as
        // year-month-day hours:minutes in the default time zone, and a new formatter is built on
        // each bind.
        Date date = new Date(comment.getCreatedAt());
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        holder.time.setText(sf.format(date));
    }

    public void setLoadMoreListener(CartChangeListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ReviewViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
