/*
 * Flattens a list of second-level categories into one RecyclerView sequence: each category is a
 * header row followed by a row for each of its products, and a null product list gives just the
 * header. getItemCount, getItemViewType and getItemAt each recompute this layout by walking the
 * categories from the start, so they agree on whatever the list holds at call time. Header rows
 * use view type 12 and the arrow layout; product rows use 13 and the product layout. The context
 * used in binding and by both click listeners is taken from the parent in createProductViewHolder,
 * so binding depends on a holder having been created first.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.widget.ProductTagItem;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SecondCategoryProductAdapter extends RecyclerView.Adapter{

    private List<SecondCategory> secondCategories;
    /**
     * Set on each holder creation; read by the binding code and by ProductClickListener and
     * SecondCategoryClickListener.
     */
    Context context;

    public SecondCategoryProductAdapter(List<SecondCategory> secondCategories) {
        // The list is stored as given; getItemCount reads it directly, so it must not be null.
        this.secondCategories = secondCategories;
    }

    /**
     * Walks the same header-then-products order as getItemViewType. Example: category A with 2
     * products and B with 1 give index 0 A, 1 and 2 A's products, 3 B, 4 B's product; an index
     * past the end returns null.
     */
    private Object getItemAt(int index){
        Object item = null;
        int counter = 0;
        for(int i=0;i<secondCategories.size();i++){
            counter++;
            if(counter-1==index) {
                item = secondCategories.get(i);
                break;
            }
            if(secondCategories.get(i).getProducts()!=null) {
                for (int j = 0; j < secondCategories.get(i).getProducts().size(); j++) {
                    counter++;
                    if(counter-1==index) {
                        item = secondCategories.get(i).getProducts().get(j);
                        // This break leaves only the inner loop, but every later count already
                        // exceeds index, so the item found here is kept.
                        break;
                    }
                }
            }
        }
        return item;
    }

    public SecondCategoryProductViewHolder createProductViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // 12 marks a category header row; any other type gets the product layout.
        if (viewType == 12) {
            view = inflater.inflate(R.layout.mproduct_item_second_category_arrow, parent, false);
        } else {
            view = inflater.inflate(R.layout.mproduct_item_product, parent, false);

        }
        // Both row types share one holder class; header binding touches only rootView and
        // categoryNameText.
        return new SecondCategoryProductViewHolder(view);
    }

    public void bindProductViewHolder(SecondCategoryProductViewHolder productViewHolder, int position) {
        // Dispatches on the runtime type of the flattened item, not on the view type; a null item
        // binds nothing.
        final Object item = getItemAt(position);
        if(item instanceof SecondCategory){
            final SecondCategory secondCategory = (SecondCategory) item;
            productViewHolder.categoryNameText.setText(secondCategory.getName());
            productViewHolder.rootView.setOnClickListener(new SecondCategoryClickListener(SecondCategoryProductAdapter.this, secondCategory));
        }else if(item instanceof Product){
            final Product product = (Product)item;
            // With no icons the row shows the default image, and any pending Picasso load for this
            // recycled view is cancelled first so it cannot replace the default later.
            if(product.getIcons()==null||product.getIcons().isEmpty()){
                Picasso.with(context).cancelRequest(productViewHolder.productImage);
                productViewHolder.productImage.setImageResource(R.drawable.def_item);
            }else{
                Picasso.with(context)
                        .load(ImageUrlUtils.getImageUrl(product.getCoverIcon()))
                        .placeholder(R.drawable.def_item)
                        .into(productViewHolder.productImage);
            }

            productViewHolder.labelText.setVisibility(View.VISIBLE);
            // Subscript codes 1, 2, 3 and 4 pick the hot, panic-buy, recommend and special labels
            // and colours; any other value hides the label.
            switch (product.getSubscript()) {
                case 1:
                    productViewHolder.labelText.setText(Strings.product_subscript_hot);
                    productViewHolder.labelText.setBackgroundColor(context.getResources().getColor(Color.hot_sale));
                    break;
                case 3:
                    productViewHolder.labelText.setText(Strings.product_subscript_recommend);
                    productViewHolder.labelText.setBackgroundColor(context.getResources().getColor(Color.recommend));
                    break;
                case 4:
                    productViewHolder.labelText.setText(Strings.product_subscript_special);
                    productViewHolder.labelText.setBackgroundColor(context.getResources().getColor(Color.special_offer));
                    break;
                case 2:
                    productViewHolder.labelText.setText(Strings.product_subscript_panic);
                    productViewHolder.labelText.setBackgroundColor(context.getResources().getColor(Color.scare_buying));
                    break;
                default:
                    productViewHolder.labelText.setVisibility(View.GONE);
                    break;
            }

            productViewHolder.titleText.setText(product.getTitle());

            if(product.getTag()!=null&&!product.getTag().isEmpty()) {
                productViewHolder.subtitleTags.setVisibility(View.VISIBLE);
                List<ProductTagItem> items = new ArrayList<>();
                for(String tag:product.getTag()){
                    // At most the first three tags are shown here.
                    if(items.size()<3){
                        items.add(new ProductTagItem(tag, context.getResources().getColor(Color.color_primary)));
                    }
                }
                productViewHolder.subtitleTags.setTags(items, " ");
            }else{
                productViewHolder.subtitleTags.setVisibility(View.GONE);
            }

            productViewHolder.priceText.setText(String.format(context.getString(Strings.product_price), DisplayUtils.centsToYuan(product.getPrice())));
            DisplayUtils.replaceMoneyUnitInView(productViewHolder.priceText);

            // An original price of 0 hides the field; any other value is shown as the
            // struck-through original price.
            if (product.getOriginalPrice() == 0) {
                productViewHolder.originalPriceText.setVisibility(View.GONE);
            } else {
                productViewHolder.originalPriceText.setVisibility(View.VISIBLE);
                productViewHolder.originalPriceText
                        .setText(String.format(context.getString(Strings.activity_product_detail_unit_origin),
                                DisplayUtils.centsToYuan(product.getOriginalPrice())));
                DisplayUtils.replaceMoneyUnitInView(productViewHolder.originalPriceText);
                //中划线
                productViewHolder.originalPriceText
                        .setPaintFlags(productViewHolder.originalPriceText.getPaintFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // A stock-controlled product with zero stock shows the out-of-stock text in the
            // comment slot, always visible; otherwise the comment count is shown only when the
            // product_is_show_comment integer resource is 1.
            if (product.getStockControl() == 1 && product.getStock() == 0) {
                productViewHolder.commentCountText.setText(Strings.product_no_stock);
                productViewHolder.commentCountText.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.commentCountText.setText(String.format(
                        context.getString(Strings.product_comment_count),
                        product.getCommentNum()));
                if (context.getResources().getInteger(R.integer.product_is_show_comment) == 1) {
                    productViewHolder.commentCountText.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.commentCountText.setVisibility(View.GONE);
                }
            }

            // set sell count
            productViewHolder.sellCountText.setText(
                    String.format(
                            context.getString(Strings.product_sell_count),
                            DisplayUtils.formatCount(product.getBaseSaleCount() + product.getSaleCount())
                    ));

            // Each bind installs a listener for this row's product, replacing the one from the
            // row's previous use.
            productViewHolder.rootView.setOnClickListener(new ProductClickListener(SecondCategoryProductAdapter.this, product));
        }
    }



    @Override
    public int getItemCount() {
        // One row per category plus one per product; for the A(2), B(1) example this is 2 + 2 + 1
        // = 5.
        int count = secondCategories.size();
        for(SecondCategory secondCategory:secondCategories){
            if(secondCategory.getProducts()!=null){
                count += secondCategory.getProducts().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Records each header's flattened index before adding that category's products; for A(2),
        // B(1) the set is {0, 3}, so positions 0 and 3 are type 12 and the rest 13. The set is
        // rebuilt on every call.
        Set<Integer> secondSet = new HashSet<>();
        int counter = 0;
        for(int i=0;i<secondCategories.size();i++){
            counter++;
            secondSet.add(counter-1);
            if(secondCategories.get(i).getProducts()!=null){
                counter+=secondCategories.get(i).getProducts().size();
            }
        }
        return secondSet.contains(position)?12:13;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SecondCategoryProductViewHolder.
        bindProductViewHolder((SecondCategoryProductViewHolder)holder,position);
    }
}
