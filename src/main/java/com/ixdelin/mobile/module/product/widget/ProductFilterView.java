/*
 * Shows a tag list in a dialog and keeps the selection inside the caller's own list. Taps toggle
 * one tag, clear deselects all, and confirm dismisses and then notifies both optional listeners.
 * When the list arrives empty, tags are fetched, sorted and written into that same list, so the
 * adapter and the caller both see them.
 */
package com.ixdelin.mobile.module.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.adapter.ProductTagAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.cart.PinyinUtil;
import com.ixdelin.mobile.module.product.models.ProductTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The search tag filter: lists every product tag sorted by its pinyin initials; a tap toggles a
 * tag. The given list is filled with the loaded tags on first use and holds the selection, so the
 * caller reads the chosen tags from its own list.
 */
public class ProductFilterView extends Dialog {

    /**
     * Confirm always passes true and the shared list itself, not a copy.
     */
    public interface OnTagChangeListener {
        void onTagChange(Boolean result, ArrayList<ProductTag> sources);
    }

    /**
     * Held by reference: selection flags are toggled on its elements and loaded tags replace its
     * contents, so every change shows up in the caller's list.
     */
    private final ArrayList<ProductTag> tags;
    private final FilterConfirmListener confirmListener;
    /**
     * Set after construction and may still be null when confirm is tapped.
     */
    private OnTagChangeListener tagChangeListener;
    private final ProductTagAdapter adapter;

    public ProductFilterView(Context context, ArrayList<ProductTag> tags) {
        this(context, tags, null);
    }

    public ProductFilterView(Context context, ArrayList<ProductTag> tags, FilterConfirmListener listener) {
        super(context);
        this.tags = tags;
        this.confirmListener = listener;
        setContentView(R.layout.mproduct_view_product_filter);
        ListView listView = (ListView) findViewById(R.id.tag_list);
        // The adapter gets the same list, so each change to it is followed by
        // notifyDataSetChanged.
        adapter = new ProductTagAdapter(context, tags);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the shared list directly, which matches the rows only because
                // the adapter shows that same list.
                ProductTag tag = ProductFilterView.this.tags.get(position);
                tag.setSelected(!tag.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tag_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ProductTag tag : ProductFilterView.this.tags) tag.setSelected(false);
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tag_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls the tag-change listener before the confirm listener,
                // skipping whichever is null.
                dismiss();
                if (tagChangeListener != null) tagChangeListener.onTagChange(true, ProductFilterView.this.tags);
                if (confirmListener != null) confirmListener.onConfirm();
            }
        });
        // A non-empty list counts as already loaded, which keeps earlier selections across
        // openings; an empty one starts a fetch that fills it later.
        if (tags.isEmpty()) loadTags();
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        this.tagChangeListener = listener;
    }

    private void loadTags() {
        ProductApiManager.getInstance().getProductTag(0, Integer.MAX_VALUE, new ResponseCallback<MaxResponse<ProductTag>>() {
            @Override
            public void onSuccess(MaxResponse<ProductTag> response) {
                // Sorts a copy, so the shared list is touched only once, by the clear-and-add
                // below.
                ArrayList<ProductTag> loaded = new ArrayList<>(response.getResults());
                Collections.sort(loaded, new Comparator<ProductTag>() {
                    @Override
                    public int compare(ProductTag a, ProductTag b) {
                        // Uppercasing makes the order ignore case; tags with equal initials keep
                        // the server's order because Collections.sort is stable.
                        return PinyinUtil.getPinyinInitials(a.getName()).toUpperCase()
                                .compareTo(PinyinUtil.getPinyinInitials(b.getName()).toUpperCase());
                    }
                });
                // Replaces the contents rather than the list object, since the caller and the
                // adapter both hold this reference; any selection made before the load finishes is
                // lost.
                tags.clear();
                tags.addAll(loaded);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The list is left unchanged, still empty on a first load, and only a toast is
                // shown.
                Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
