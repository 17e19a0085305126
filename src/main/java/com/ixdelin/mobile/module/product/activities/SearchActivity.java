/*
 * Product search screen. A search starts from a keyword typed in the toolbar field, picked from
 * saved history, or passed in the "search" intent extra. Each search is a paged query filtered by
 * the selected tags and sorted by one of six orders. Search history is kept in private preferences
 * as one separator-joined string with the newest entry last, and it is displayed newest first.
 * Changing the keyword, sort order or tags resets the paging fields and requests page zero again.
 * The result adapter is built once over the products list and after that is only notified of
 * changes, while the result callback and scroll listener receive this activity and use its
 * package-visible fields.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.adapter.ProductListAdapter;
import com.ixdelin.mobile.module.product.adapter.SimpleTextAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.ProductTag;
import com.ixdelin.mobile.module.product.widget.ProductFilterView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends ProductBaseActivity {

    EditText searchInput;
    TextView sortView;
    private ImageButton filterButton;

    private LinearLayout historyLayout;
    private LinearLayout resultLayout;

    ProgressBar progressBar;

    /**
     * Sort key sent with each query: a field name prefixed with + or -. It starts as -onlineTime
     * in initData.
     */
    private String sortOrder;

    String keyword;
    /**
     * Separator between saved history entries, set to ";" in initData. split and replaceAll also
     * treat it as a regular expression.
     */
    String historySeparator;

    /**
     * Paging state shared with the result callback and scroll listener. Every new query sets
     * pageIndex and pageCount to zero and clears isLoading and hasMore.
     */
    int pageCount;
    int pageIndex;
    ArrayList<Product> products;
    boolean isLoading;
    boolean hasMore;
    int totalCount;

    /**
     * Maps a dialog position to a sort key in the order of the sort_orders array; for example, 2
     * gives +price. An index outside 0 to 5 keeps the previous key. Paging is then reset and page
     * zero is requested.
     */
    final void setSortOrder(final int index) {
        switch (index) {
            case 0:
                sortOrder = "-onlineTime";
                break;
            case 1:
                sortOrder = "+onlineTime";
                break;
            case 2:
                sortOrder = "+price";
                break;
            case 3:
                sortOrder = "-price";
                break;
            case 4:
                sortOrder = "-totalSale";
                break;
            case 5:
                sortOrder = "+totalSale";
                break;
        }
        hasMore = false;
        pageCount = pageIndex = 0;
        isLoading = false;
        loadProducts();
    }

    private EditText.OnEditorActionListener editorActionListener = new EditText.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(v.getText().toString());
                return true;
            } else {
                return false;
            }
        }
    };

    private View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reverse of setSortOrder, so the dialog opens with the current order checked. A value
            // of -1 would check nothing.
            int currentIndex = -1;
            switch (sortOrder) {
                case "-onlineTime":
                    currentIndex = 0;
                    break;
                case "+onlineTime":
                    currentIndex = 1;
                    break;
                case "+price":
                    currentIndex = 2;
                    break;
                case "-price":
                    currentIndex = 3;
                    break;
                case "-totalSale":
                    currentIndex = 4;
                    break;
                case "+totalSale":
                    currentIndex = 5;
                    break;
            }
            new AlertDialog.Builder(SearchActivity.this)
                    .setTitle(Strings.activity_search_sort)
                    .setSingleChoiceItems(getResources().getStringArray(R.array.sort_orders), currentIndex, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // This local looks the sort view up again and hides the sortView
                            // field, which refers to the same view.
                            TextView sortView = (TextView) findViewById(R.id.sort);
                            String[] sortOrders = getResources().getStringArray(R.array.sort_orders);
                            sortView.setText(sortOrders[which]);
                            setSortOrder(which);
                        }
                    })
                    .show();
        }
    };

    int filterCount = 0;
    private View.OnClickListener productFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new filter view is built on each click and given the current selectedTags list.
            filterView = new ProductFilterView(SearchActivity.this, selectedTags);
            filterView.setOnTagChangeListener(tagChangeListener);
            filterView.show();
        }
    };

    ProductFilterView filterView;
    private ProductFilterView.OnTagChangeListener tagChangeListener = new ProductFilterView.OnTagChangeListener() {
        @Override
        public void onTagChange(Boolean result, ArrayList<ProductTag> sources) {
            // Only a true result applies the change. The returned list replaces selectedTags, and
            // the search restarts at page zero with the current keyword and sort.
            if (result) {
                selectedTags = sources;
                isLoading = false;
                hasMore = false;
                pageIndex = 0;
                pageCount = 0;
                loadProducts();
            }
        }
    };

    ArrayList<ProductTag> selectedTags;

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Starts a new query for the given keyword. It resets paging, hides the keyboard, shows the
     * progress bar in place of the history, records the keyword and requests page zero. An empty
     * keyword is still searched but is not saved.
     */
    final void doSearch(String keyword) {
        isLoading = false;
        hasMore = false;
        pageCount = 0;
        pageIndex = 0;
        this.keyword = keyword;
        hideKeyboard(searchInput);

        progressBar.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);

        saveSearchHistory(keyword);

        loadProducts();
    }

    /**
     * Keeps history as entries that each end with the separator, and moves a repeated keyword to
     * the end. For example, with stored "a;b;c;" and keyword b: prefixing gives ";a;b;c;",
     * replacing ";b;" with ";" gives ";a;c;", dropping the leading separator gives "a;c;", and
     * appending gives "a;c;b;".
     */
    private void saveSearchHistory(String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String savedSearch = preferences.getString("search", "");
        if (savedSearch.isEmpty()) {
            savedSearch = keyword + historySeparator;
        } else {
            // This is a plain substring test, so a keyword that is only part of another entry
            // passes it. The separator-bounded replace then removes nothing, and the keyword is
            // simply appended.
            if (savedSearch.contains(keyword)) {
                savedSearch = (historySeparator + savedSearch)
                        .replace(historySeparator + keyword + historySeparator, historySeparator)
                        .substring(historySeparator.length());
            }
            savedSearch += keyword + historySeparator;
        }

        editor.putString("search", savedSearch);
        editor.apply();
    }

    /**
     * Must run after setContentView because it finds views. The separator and default sort are set
     * before initViews, which may search at once with the intent keyword.
     */
    private void initData() {
        historySeparator = ";";
        sortOrder = "-onlineTime";

        Intent intent = getIntent();
        keyword = intent.getStringExtra("search");
        if (keyword == null) {
            keyword = "";
        }

        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchInput = (EditText) findViewById(R.id.search);
        sortView = (TextView) findViewById(R.id.sort);
        filterButton = (ImageButton) findViewById(R.id.filter);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        sortView.setOnClickListener(sortClickListener);
        filterButton.setOnClickListener(productFilterClickListener);
    }

    private void initViews() {
        historyLayout = (LinearLayout) findViewById(R.id.search_history_layout);
        resultLayout = (LinearLayout) findViewById(R.id.search_result_layout);
        progressBar = (ProgressBar) findViewById(R.id.search_progress);
        resultLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        sortView.setVisibility(View.GONE);

        // Created before any search can start, because loadProducts iterates selectedTags.
        products = new ArrayList<>();
        selectedTags = new ArrayList<ProductTag>();

        // The click listener captures this list, so a tap replays the entry at that position.
        final ArrayList<String> historyList = loadSearchHistory();
        ListView listView = (ListView) findViewById(R.id.search_history_list);
        listView.setAdapter(new SimpleTextAdapter(this, historyList));
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String search = historyList.get(position);
                searchInput.setText(search);
                searchInput.setSelection(search.length());
                doSearch(search);
            }
        });
        // With no history, the title shows a no-data text and the clear action is hidden.
        if (historyList.isEmpty()) {
            TextView textView = (TextView) findViewById(R.id.search_history_title);
            TextView clear = (TextView) findViewById(R.id.search_history_clear);
            textView.setText(Strings.activity_search_history_no_data);
            clear.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
            // Separator characters are removed from the intent keyword before searching so they
            // cannot split a history entry. The field still shows the unaltered text.
            keyword = keyword.replaceAll(historySeparator, "");
            doSearch(keyword);
        }
    }

    /**
     * The first call builds the adapter over products and sets up the empty view, the item click
     * handler, a non-selectable footer and the scroll listener that is given that footer. Later
     * calls only refresh the adapter.
     */
    final void showResults() {
        progressBar.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        if (resultAdapter == null) {
            resultAdapter = new ProductListAdapter(SearchActivity.this, products);
            ListView listView = (ListView) findViewById(R.id.search_result_list);
            listView.setAdapter(resultAdapter);
            listView.setEmptyView(findViewById(R.id.search_empty));
            listView.setOnItemClickListener(new SearchResultItemClickListener(this));
            View bottomView = LayoutInflater.from(this).inflate(R.layout.mproduct_view_footer, null);
            listView.addFooterView(bottomView, null, false);
            listView.setOnScrollListener(new SearchResultScrollListener(this, bottomView));
        } else {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads entries newest first by walking the split string backwards, skipping empty pieces and
     * keeping at most 10. For example, "a;c;b;" gives b, c, a.
     */
    private ArrayList<String> loadSearchHistory() {
        ArrayList<String> histories = new ArrayList<String>();
        SharedPreferences preferences = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String search = preferences.getString("search", "");
        if (!search.isEmpty()) {
            String[] historyArray = search.split(historySeparator);
            for (int i = historyArray.length-1; i > -1; i--) {
                if (!historyArray[i].isEmpty() && histories.size() < 10) {
                    histories.add(historyArray[i]);
                }
            }
        }
        return histories;
    }

    /**
     * Wipes every key in the search_history preferences and hides both the history and the result
     * layouts. The history list already on screen is not rebuilt.
     */
    public void clearSearchHistory(View view) {
        ToastUtils.log("clearSearchHistory ");
        getSharedPreferences("search_history", Context.MODE_PRIVATE).edit().clear().apply();
        historyLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * Only the names of selected tags are sent, 10 results a page from the pageIndex offset.
     */
    public void loadProducts() {
        List<String> tags = new ArrayList<String>();
        for (ProductTag tag : selectedTags) {
            // Tags that are present but not selected are left out of the request.
            if (tag.isSelected()) {
                tags.add(tag.getName());
            }
        }

        ProductApiManager.getInstance().getProductsByTag(keyword, tags, pageIndex, 10, sortOrder, new SearchResultsCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, whose setup methods find views in it.
        setContentView(R.layout.mproduct_activity_search);

        initData();
    }

    /**
     * Null until showResults first runs. That null check decides whether the list is set up or
     * only refreshed.
     */
    private ProductListAdapter resultAdapter;
}
