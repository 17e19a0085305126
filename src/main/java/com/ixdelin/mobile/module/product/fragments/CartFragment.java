/*
 * Shows the locally stored cart in a list with two footer modes. The pay bar has a select-all box,
 * the total and a checkout button; the edit bar has a select-all box plus favorite and delete
 * buttons. onResume reloads items from CartStorage into the one list the adapter displays,
 * recomputes the total, then asks the server to refresh the products by id. Checked state lives on
 * each ProductData and is written back to CartStorage when a select-all box changes, and footer
 * totals and button states are computed from items. Dialog and network callbacks are separate
 * listener classes that are handed this fragment, and some also get a row position.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.models.FavorPost;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.LoginNavigator;
import com.ixdelin.mobile.module.common.util.SpanUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.activities.OrderConfirmActivity;
import com.ixdelin.mobile.module.product.activities.ProductDetailActivity;
import com.ixdelin.mobile.module.product.adapter.CartAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    ListView listView;
    /**
     * The adapter holds this same list instance, so loadCart refills it in place with clear and
     * addAll instead of replacing it.
     */
    ArrayList<ProductData> items;
    CartAdapter adapter;
    CheckBox payCheckBox;
    TextView editText;
    private TextView totalPayView;
    private Button payButton;
    private Button favButton;
    private Button deleteButton;
    View payLayout;
    View editLayout;
    CheckBox editCheckBox;
    Context context;
    /**
     * Only read in this class, in initViews, to choose which footer to restore when the view is
     * rebuilt.
     */
    boolean editMode;
    /**
     * Sum in cents of price times count over the checked, valid items, set by updateTotal.
     */
    private long totalPrice;
    private Drawable checkedDrawable;

    /**
     * Counts checked rows, not quantities; sumCheckedCounts adds up quantities instead.
     */
    final int countCheckedItems() {
        int count = 0;
        for (ProductData item : items) {
            if (item.isChecked()) {
                count += 1;
            }
        }

        return count;
    }

    private void initViews(View rootView) {
        checkedDrawable = context.getResources().getDrawable(R.drawable.ic_pay_selected);
        // mutate comes before tinting so the color filter affects only this drawable, not other
        // users of the same resource.
        checkedDrawable.mutate();
        checkedDrawable.setColorFilter(
                context.getResources().getColor(Color.color_primary), PorterDuff.Mode.SRC_ATOP);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((TextView) rootView.findViewById(R.id.title)).setText(Strings.activity_main_tab_pcart);
        editText = (TextView) toolbar.findViewById(R.id.edit);
        toolbar.findViewById(R.id.edit).setOnClickListener(new CartToolbarClickListener(this));
        listView = (ListView) rootView.findViewById(R.id.shop_list);
        payLayout = rootView.findViewById(R.id.pay_layout);
        editLayout = rootView.findViewById(R.id.edit_layout);
        editLayout.setVisibility(View.GONE);
        payCheckBox = (CheckBox) rootView.findViewById(R.id.pay_checkbox);
        payCheckBox.setOnCheckedChangeListener(this);
        editCheckBox = (CheckBox) rootView.findViewById(R.id.edit_checkbox);
        editCheckBox.setOnCheckedChangeListener(this);
        totalPayView = (TextView) rootView.findViewById(R.id.total_pay);
        payButton = (Button) rootView.findViewById(R.id.pay_button);
        payButton.setOnClickListener(this);
        favButton = (Button) rootView.findViewById(R.id.fav_button);
        favButton.setOnClickListener(this);
        deleteButton = (Button) rootView.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);
        listView.setEmptyView(rootView.findViewById(R.id.empty));
        // items and adapter are fields that outlive the view, so they are created only on the
        // first call and reused after that.
        if (items == null) {
            items = new ArrayList<ProductData>();
        }

        if (adapter == null) {
            // 设置购物车list适配器
            adapter = new CartAdapter(context, items, new CartEditStateListener(this));
        }

        // Restores the footer that matches editMode. The select-all box shows checked when every
        // row is checked, and an empty list also counts as all checked because 0 equals 0.
        if (adapter != null && editMode) {
            editText.setText(Strings.activity_cart_toolbar_edit_done);
            editLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.GONE);
            // 设置选中状态前先移除监听，避免触发回调
            editCheckBox.setOnCheckedChangeListener(null);
            if (countCheckedItems() == items.size()) {
                setCheckBoxChecked(editCheckBox, true);
            } else {
                setCheckBoxChecked(editCheckBox, false);
            }
            editCheckBox.setOnCheckedChangeListener(this);
        } else {
            editText.setText(Strings.activity_cart_toolbar_edit);
            editLayout.setVisibility(View.GONE);
            payLayout.setVisibility(View.VISIBLE);
            // 设置选中状态前先移除监听，避免触发回调
            payCheckBox.setOnCheckedChangeListener(null);
            if (countCheckedItems() == items.size()) {
                setCheckBoxChecked(payCheckBox, true);
            } else {
                setCheckBoxChecked(payCheckBox, false);
            }
            payCheckBox.setOnCheckedChangeListener(this);
        }

        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    /**
     * setChecked also fires any attached listener, which is why initViews detaches listeners
     * before calling this. The button drawable is swapped to match the new state.
     */
    final void setCheckBoxChecked(CheckBox checkBox, boolean checked) {
        checkBox.setChecked(checked);
        if (checked) {
            checkBox.setButtonDrawable(checkedDrawable);
        } else {
            checkBox.setButtonDrawable(R.drawable.ic_pay_normal);
        }
    }

    /**
     * 收藏商品
     *
     * @param product 商品
     */
    final void favorProduct(final ProductData product) {
        // 如果是游客，弹登录框
        if (AccountManager.getInstance().isAccountType4(context.getApplicationContext())) {
            // Guest accounts get the sign-in dialog instead of a favorite request.
            showSignInDialog();
        } else {
            final String accountId = AccountManager.getInstance().getAccountId(context);
            // The product id is stored as a string and parsed here; a non-numeric id throws
            // NumberFormatException.
            final FavorPost post = new FavorPost(Integer.parseInt(product.getId()), 1, "");
            ProductApiManager.getInstance().addFavor(accountId, post, new SingleItemFavorAddCallback(this, product));
        }
    }

    /**
     * @return 已选择的数目
     */
    private int sumCheckedCounts() {
        // Adds up the quantities of checked items whether or not they are valid. The pay button
        // can therefore show a count that includes items left out of the total.
        int count = 0;
        for (final ProductData item : items) {
            if (item.isChecked()) {
                count += item.getCount();
            }
        }

        return count;
    }

    private void loadCart() {
        // The cast relies on Gson building List fields as ArrayList.
        ArrayList<ProductData> items = (ArrayList<ProductData>) CartStorage.getInstance(context).getItems();
        if (items == null) {
            items = new ArrayList<ProductData>();
        }

        // The list is refilled in place because the adapter holds this exact list.
        this.items.clear();
        this.items.addAll(items);
        updateTotal();

        // An empty cart hides the edit toggle and both footers. A non-empty cart shows the toggle
        // and the pay bar but leaves the edit bar as it is.
        if (this.items.size() == 0) {
            editText.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
        } else {
            editText.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        // The refresh request goes out after the local list is displayed;
        // CartProductRefreshCallback handles its result.
        checkProductStatus();
    }

    /**
     * 更新结算数据
     */
    final void updateTotal() {
        // Only items that are both checked and valid count. A checked valid item at 1250 cents
        // times 2, plus a checked invalid item, gives a total of 2500 and enables pay. If every
        // checked item is invalid, pay stays disabled.
        long total = 0;
        boolean enablePay = false;
        for (final ProductData item : items) {
            if (item.isChecked()) {
                if (item.isValid()) {
                    enablePay = true;
                }
            }

            if (item.isValid() && item.isChecked()) {
                total += item.getPrice() * item.getCount();
            }
        }
        totalPrice = total;
        // 设置总价
        final String totalString = String.format(context.getString(Strings.cart_total_pay),
                DisplayUtils.centsToYuan(totalPrice));
        final String tmpTotalString = DisplayUtils.replaceMoneyUnit(context.getApplicationContext(), totalString);
        // 高亮金额部分
        final SpannableString span = SpanUtils.highlight(context,
                tmpTotalString,
                Color.text_color_high_light,
                context.getString(Strings.cart_total_pay).length() - 7,
                tmpTotalString.length());
        totalPayView.setText(span);
        // The button shows the summed quantity of checked items, not the number of checked rows.
        payButton.setText(String.format(context.getString(Strings.activity_cart_to_pay),
                sumCheckedCounts()));
        payButton.setEnabled(enablePay);
    }

    /**
     * 更新收藏与删除按钮
     */
    final void updateButtons() {
        // Favorite and delete are enabled when at least one row is checked; the loop does not stop
        // at the first match.
        boolean enabled = false;
        for (final ProductData item : items) {
            if (item.isChecked()) {
                if (!enabled) {
                    enabled = true;
                }
            }
        }
        favButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
    }

    /**
     * 检查所有商品状态
     */
    private void checkProductStatus() {
        // An empty cart sends no request. Each id is parsed from its string, so a non-numeric id
        // throws.
        if (items.size() != 0) {
            final int[] ids = new int[items.size()];
            for (int i = 0; i < items.size(); ++i) {
                ids[i] = Integer.valueOf(items.get(i).getId());
            }
            ProductApiManager.getInstance().getProductListByIds(ids, new CartProductRefreshCallback(this));
        }
    }

    /**
     * 收藏选中商品
     */
    private void favorCheckedProducts() {
        // Guests get the sign-in dialog. Otherwise one FavorPost per checked row, in list order,
        // is sent in a single addFavors call.
        if (AccountManager.getInstance().isAccountType4(context.getApplicationContext())) {
            showSignInDialog();
        } else {
            final String accountId = AccountManager.getInstance().getAccountId(context);
            final List<FavorPost> posts = new ArrayList<>();
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i).isChecked()) {
                    posts.add(new FavorPost(Integer.parseInt(items.get(i).getId()), 1, ""));
                }
            }
            ProductApiManager.getInstance().addFavors(accountId, posts, new CheckedItemsFavorAddCallback(this));
        }
    }

    /**
     * 显示未登录警告
     */
    private void showSignInDialog() {
        // CartClearConfirmListener handles the positive button; the negative button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(context.getString(
                        Strings.activity_product_detail_need_sign_in))
                .setPositiveButton(context.getString(Strings.confirm), new CartClearConfirmListener(this))
                .setNegativeButton(context.getString(Strings.cancel), null)
                .create()
                .show();
    }

    /**
     * Hides the edit toggle and both footers once the list is empty and does nothing otherwise;
     * unlike loadCart, it never shows them again.
     */
    final void hideEmptyControls() {
        if (items.size() == 0) {
            editText.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Either select-all box gives every item the same state and saves each one. Each save is a
        // full storage read and write. The pay box recomputes the total; the edit box refreshes the
        // favorite and delete buttons.
        for (final ProductData item : items) {
            item.setChecked(isChecked);
            CartStorage.getInstance(context).updateItem(item);
        }
        adapter.notifyDataSetChanged();
        if (buttonView.getId() == R.id.pay_checkbox) {
            updateTotal();
        } else if (buttonView.getId() == R.id.edit_checkbox) {
            updateButtons();
        }
    }

    @Override
    public void onClick(final View v) {
        // Every footer action, pay included, needs at least one checked row; with none, a toast
        // appears and nothing else happens.
        if (countCheckedItems() == 0) {
            ToastUtils.show(context, Strings.activity_cart_toast_no_check);
        } else {
            if (v.getId() == R.id.pay_button) {// 结算
                // Guests are sent to login unless the fast_register integer resource is 1, in
                // which case they go to order confirmation like signed-in users.
                if (context.getResources().getInteger(R.integer.fast_register) != 1 &&
                        AccountManager.getInstance().isAccountType4(context)) {
                    LoginNavigator.openLoginDefault(context);
                } else {
                    startActivity(new Intent(context, OrderConfirmActivity.class));
                }
            } else if (v.getId() == R.id.fav_button) {// 收藏
                favorCheckedProducts();
            } else if (v.getId() == R.id.delete_button) {// 移除
                // Delete first asks for confirmation, and the removal itself is left to
                // DeleteCheckedItemsListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        context, R.style.AppCompatAlertDialogStyle);
                builder.setMessage(Strings.dialog_cart_delete_confirm_notice);
                builder.setPositiveButton(
                        Strings.dialog_cart_delete_confirm_sure,
                        new DeleteCheckedItemsListener(this));
                builder.setNegativeButton(
                        Strings.dialog_cart_delete_confirm_cancel,
                        new DismissDialogListener(this));
                builder.create().show();
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // context comes from the host activity here, before initViews, and every method after this
        // uses it.
        context = getActivity();
        final View rootView = inflater.inflate(R.layout.mproduct_fragment_cart, container, false);

        initViews(rootView);
        return rootView;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Intent intent = new Intent(context, ProductDetailActivity.class);
        // The product id goes as a string extra named "id". FLAG_ACTIVITY_CLEAR_TOP clears any
        // activities above an existing instance in the task.
        intent.putExtra("id", items.get(position).getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The negative button offers favorite and the positive button offers delete; both
        // listeners get the row position. Returning true consumes the long press, so onItemClick
        // does not also fire.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(Strings.activity_cart_dialog_message)
                .setNegativeButton(Strings.activity_cart_fav, new AddItemToFavorDialogListener(this, position))
                .setPositiveButton(Strings.activity_cart_delete, new DeleteItemConfirmDialogListener(this, position))
                .create().show();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is read from storage again on every resume instead of being kept from the last
        // load.
        loadCart();
    }
}
