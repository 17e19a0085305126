/*
 * Feeds a RecyclerView with a header, the product's comments and a footer. getItemViewType uses 0
 * for the header, 1 for a comment and 2 for the footer, and onCreateViewHolder and
 * onBindViewHolder switch on those same numbers. The header shows reviewCount, which can differ
 * from the number of comments in the list. The footer's button opens the full review screen for
 * productId through ReviewClickListener.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.models.Comment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    String productId;
    private List<Comment> comments;
    private int reviewCount;

    public CommentAdapter(List<Comment> comments, String productId, int reviewCount, Context context) {
        this.comments = comments;
        this.productId = productId;
        this.reviewCount = reviewCount;
        this.context = context;
    }

    /**
     * Updates the total shown in the header and redraws every item.
     */
    public void setReviewCount(int count) {
        this.reviewCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // +2 是在最前面添加 Header 和 最后面添加 Footer
        return comments.size() > 0 ? comments.size() + 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so with no comments the single item is the header and no
        // footer appears. With 3 comments there are 5 items: 0 is the header, 1 to 3 are comments
        // and 4 is the footer.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // With no comments the header shows the no-comment text; otherwise it is formatted
            // with reviewCount, for example 120 even when only 3 comments are loaded.
            if (comments.size() == 0) {
                ((CommentHeaderViewHolder) holder).countText.setText(Strings.activity_detail_no_comment);
            } else {
                ((CommentHeaderViewHolder) holder).countText.setText(String.format(context.getString(Strings.activity_detail_review_count),
                        reviewCount));
            }
        } else if (viewType == 2) {
            ((FooterViewHolder) holder).moreButton.setOnClickListener(new ReviewClickListener(CommentAdapter.this));
        } else if (viewType == 1) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // The header takes position 0, so a comment's index is its position minus one.
            Comment item = comments.get(position - 1);
            viewHolder.rating.setRating(item.getScore());
            viewHolder.username.setText(item.getUserName());
            viewHolder.content.setText(item.getContent());
            // createdAt is passed to Date as epoch milliseconds and formatted in the device's
            // default time zone.
            Date date = new Date(item.getCreatedAt());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            viewHolder.reviewTime.setText(df.format(date));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.mproduct_item_product_comment_header, viewGroup, false);
            holder = new CommentHeaderViewHolder(view);
            view.setTag(holder);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.mproduct_item_review, viewGroup, false);
            holder = new CommentViewHolder(view);
            view.setTag(holder);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.mproduct_item_product_comment_footer, viewGroup, false);
            holder = new FooterViewHolder(view);
            view.setTag(holder);
        }
        // Only view types 0, 1 and 2 are produced by getItemViewType, and each gets its own layout
        // and holder.
        return holder;
    }
}
