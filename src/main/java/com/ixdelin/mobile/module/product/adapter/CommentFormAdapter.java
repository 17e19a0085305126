/*
 * Shows one review form for each ordered product, made of a product summary, a star rating and a
 * text box, and gathers the input into Comment objects. Ratings and texts live in the parallel
 * arrays scores and contents, indexed by list position. CommentRatingListener and
 * CommentTextWatcher write them as the user edits, and getView reads them back so a redrawn row
 * shows what was entered. buildComments makes one Comment per product for the bill, but only when
 * every product has both a score and text.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.Comment;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;
import java.util.List;

public class CommentFormAdapter extends BaseAdapter {
    /**
     * Its length is fixed from products at construction, and a later change in the list's size is
     * not reflected here.
     */
    String[] contents;
    int[] scores;
    private Context context;
    private List<ProductData> products;
    private String billNum;
    private List<Comment> comments;

    public CommentFormAdapter(Context context, List<ProductData> products, String billNum) {
        this.context = context;
        this.products = products;
        // Both arrays are sized from products, so products must be non-null and must not grow
        // later, or positions past the end of the arrays would fail.
        scores = new int[products.size()];
        contents = new String[products.size()];
        this.billNum = billNum;
    }

    public List<Comment> buildComments() {
        // The same list is reused and cleared on each call, so a caller that kept an earlier
        // result sees it overwritten.
        if (comments == null) {
            comments = new ArrayList<>();
        }
        comments.clear();
        for (int i = 0; i < products.size(); i++) {
            // Any product with a score of 0 or empty text ends the whole build with null. For
            // example, three products where the second has no text return null, not one comment.
            if (scores[i] == 0 || TextUtils.isEmpty(contents[i])) {
                return null;
            }
            Comment comment = new Comment();
            comment.setBillNum(billNum);
            comment.setScore(scores[i]);
            comment.setContent(contents[i]);
            // The product id and the account id are strings parsed as int, so a non-numeric value
            // throws NumberFormatException.
            comment.setProductId(Integer.parseInt(products.get(i).getId()));
            String memId = AccountManager.getInstance().getAccountId(context);
            comment.setUserName(AccountManager.getInstance().getNickName(context));
            comment.setMemId(Integer.parseInt(memId));
            comments.add(comment);
        }
        return comments;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ToastUtils.show("getView position : " + position);
        // A new row is inflated on every call instead of reusing convertView. Each row therefore
        // gets its own views and listeners, and a watcher never sees another row's text.
        convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_comment, parent, false);
        CommentFormViewHolder viewHolder = new CommentFormViewHolder();
        // The product summary is a nested view under item_comment_product, and each of its fields
        // is looked up inside it.
        viewHolder.icon = (ImageView) convertView.findViewById(R.id.item_comment_product).findViewById(R.id.item_order_product_icon);
        viewHolder.title = (TextView) convertView.findViewById(R.id.item_comment_product).findViewById(R.id.item_order_product_title);
        viewHolder.attr = (TextView) convertView.findViewById(R.id.item_comment_product).findViewById(R.id.item_order_product_attr);
        viewHolder.label = (TextView) convertView.findViewById(R.id.item_comment_product).findViewById(R.id.product_label);
        viewHolder.price = (TextView) convertView.findViewById(R.id.item_comment_product).findViewById(R.id.item_order_product_price);
        viewHolder.no = (TextView) convertView.findViewById(R.id.item_comment_product).findViewById(R.id.item_order_product_no);
        viewHolder.rating = (RatingBar) convertView.findViewById(R.id.item_comment_rate);
        viewHolder.editText = (EditText) convertView.findViewById(R.id.item_comment_edit);
        viewHolder.countText = (TextView) convertView.findViewById(R.id.item_comment_edit_count);
        convertView.setTag(viewHolder);

        ProductData product = products.get(position);
        Picasso.with(context).load(ImageUrlUtils.buildUrl(product.getImageUrl())).placeholder(R.mipmap.def_item).into(viewHolder.icon);
        viewHolder.title.setText(product.getTitle());
        viewHolder.no.setText(String.format(context.getString(R.string.activity_my_order_product_no),
                product.getCount()));
        // The saved score is restored before the listener is attached, so restoring it does not
        // write back into scores.
        viewHolder.rating.setRating(scores[position]);
        viewHolder.rating.setOnRatingBarChangeListener(new CommentRatingListener(this,position));
        viewHolder.label.setVisibility(View.GONE);
        viewHolder.attr.setText(product.getAttrContent());
        // getPrice goes through DisplayUtils.centsToYuan before it is formatted into the total
        // string.
        viewHolder.price.setText(String.format(context.getString(R.string.activity_my_order_total),
                DisplayUtils.centsToYuan(product.getPrice())));
        DisplayUtils.replaceMoneyUnitInView(viewHolder.price);

        // The saved text is restored before the watcher is added, so setting it does not echo back
        // into contents.
        viewHolder.editText.setText(contents[position]);
        viewHolder.editText.addTextChangedListener(new CommentTextWatcher(this,position, viewHolder));

        return convertView;
    }
}
