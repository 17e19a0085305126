/*
 * Builds the order-confirmation list: each row shows one product, and in product mode the last row
 * of each run of products sharing a freight id also shows that group's delivery method, points
 * deduction, balance deduction and total. Per-group state lives in four maps keyed by freight id,
 * which the constructor fills and which the listener classes, given this adapter as owner, change
 * before redrawing. Amounts are recomputed while binding, so each getView pass rewrites the points
 * and balance applied to each group and reports all maps through changeListener. Fees can only be
 * requested after setAddress: its first call fetches freight templates, later calls rebuild each
 * group's allowed methods from them.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.models.Freight;
import com.ixdelin.mobile.module.product.models.FreightMode;
import com.ixdelin.mobile.module.product.models.FreightPost;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderProductAdapter extends BaseAdapter{

    Context context;
    /**
     * Holds ProductData or Item entries; only the first element's type decides hasProducts, so the
     * list must not be empty.
     */
    private ArrayList<?> items;
    /**
     * True when the first item is ProductData; only then are the per-group maps created and
     * footers bound.
     */
    private boolean hasProducts;
    /**
     * Products grouped by freight id, each group kept in list order.
     */
    HashMap<String, ArrayList<ProductData>> productsByFreight;
    /**
     * Per group: count is the chosen express code (0, 1, 2), or -1 for free shipping and -2 for an
     * unsupported zone; selectedIds the allowed codes; fee the freight in cents; pending whether
     * the next bind must request the fee.
     */
    HashMap<String, FeeInfo> freightStates;
    /**
     * Per group: checked is the balance switch state, amount the cents of account balance applied
     * to that group.
     */
    HashMap<String, FreightSelection> balanceStates;
    /**
     * Freight templates by id; null until the first setAddress call creates it.
     */
    HashMap<String, Freight> freightMap;
    /**
     * Per group: changed is the points switch, lastIndex the most points the group can take,
     * selectedIndex the points actually applied.
     */
    HashMap<String, SelectionState> integralStates;
    FreightResultListener changeListener;
    /**
     * position is the account's cached points count; offset is the number of points worth one
     * cent, set by IntegralCallback, and 0 turns off all points arithmetic.
     */
    PositionOffset integralInfo;
    private Address address;
    /**
     * Account balance in cents; stays 0 when the feature is off or nothing is cached.
     */
    private long balance;

    public OrderProductAdapter(Context context, ArrayList<?> items) {
        this.context = context;
        this.items = items;
        // get(0) throws on an empty list; the first element's type alone chooses the mode.
        if (this.items.get(0) instanceof ProductData) {
            hasProducts = true;
            productsByFreight = new HashMap<>();
            integralStates = new HashMap<>();
            freightStates = new HashMap<>();
            balanceStates = new HashMap<>();
            for (ProductData productData: (ArrayList<ProductData>)this.items) {
                // Groups are built by appending to the existing list, so products with the same id
                // share one list in list order.
                ArrayList<ProductData> currentSet = productsByFreight.get(productData.getFreightId());
                if (currentSet == null) {
                    currentSet = new ArrayList<>();
                }
                currentSet.add(productData);
                productsByFreight.put(productData.getFreightId(), currentSet);

                // A repeated freight id replaces that group's FeeInfo, SelectionState and
                // FreightSelection with fresh ones, leaving one of each per group.
                FeeInfo feeInfo = new FeeInfo();
                // A product without a freight id has no template to fetch, so it starts as free
                // shipping (-1); others start on code 0 until setAddress loads their template.
                if (TextUtils.isEmpty(productData.getFreightId())) {
                    feeInfo.count = -1;
                } else {
                    feeInfo.count = 0;
                }
                feeInfo.selectedIds = new ArrayList<>();
                feeInfo.fee = 0;
                feeInfo.pending = false;
                freightStates.put(productData.getFreightId(), feeInfo);

                SelectionState selectionState = new SelectionState();
                integralStates.put(productData.getFreightId(), selectionState);
                // Both loaders run once per product; each loadIntegral call replaces integralInfo
                // and starts another points fetch.
                loadIntegral();

                FreightSelection selection = new FreightSelection();
                balanceStates.put(productData.getFreightId(), selection);
                loadBalance();
            }
        } else {
            hasProducts = false;
        }
    }

    /**
     * Fills the product part of a row from a ProductData or an Item; any other type leaves the
     * inflated views untouched.
     */
    private void bindItem(SettingsHolder settingsHolder, int position) {
        Object item = items.get(position);

        String imageUrl, title, attr, label;
        int count;
        long price;

        if (item instanceof ProductData) {
            ProductData product = (ProductData) item;
            imageUrl = product.getImageUrl();
            title = product.getTitle();
            count = product.getCount();
            // ProductData price is per unit, so the row shows the line total, e.g. 1250 cents × 3
            // = 3750 cents; an Item's price is shown as given.
            price = product.getPrice() * product.getCount();
            attr = product.getAttrContent();
            label = product.getLabel();
        } else if (item instanceof Item){
            Item product = (Item) item;
            imageUrl = product.getCoverIcon();
            title = product.getTitle();
            count = product.getCount();
            price = product.getPrice();
            attr = product.getCustomAttrInfo();
            // Items carry no label, so the badge is hidden below.
            label = "";
        } else {
            return;
        }

        com.squareup.picasso.Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(imageUrl))
                .placeholder(R.drawable.def_item)
                .into(settingsHolder.icon);
        settingsHolder.title.setText(title);
        settingsHolder.subtitle.setText(String.format(context.getString(R.string.activity_my_order_product_no), count));
        settingsHolder.detail.setVisibility(View.VISIBLE);
        settingsHolder.detail.setText(String.format(context.getString(R.string.activity_my_order_product_price), DisplayUtils.centsToYuan(price)));
        DisplayUtils.replaceMoneyUnitInView(settingsHolder.detail);
        settingsHolder.value.setText(attr);
        if (TextUtils.isEmpty(label)) {
            settingsHolder.extra.setVisibility(View.GONE);
        } else {
            settingsHolder.extra.setVisibility(View.VISIBLE);
            settingsHolder.extra.setText(label);


            // The badge colour is picked by matching the label text to the four subscript strings;
            // any other label keeps the layout's default background.
            if (TextUtils.equals(label, context.getResources().getString(R.string.product_subscript_hot))) {
                settingsHolder.extra.setBackgroundColor(context.getResources().getColor(R.color.hot_sale));
            } else if (TextUtils.equals(label, context.getResources().getString(R.string.product_subscript_panic))) {
                settingsHolder.extra.setBackgroundColor(context.getResources().getColor(R.color.scare_buying));
            } else if (TextUtils.equals(label, context.getResources().getString(R.string.product_subscript_recommend))) {
                settingsHolder.extra.setBackgroundColor(context.getResources().getColor(R.color.recommend));
            } else if (TextUtils.equals(label, context.getResources().getString(R.string.product_subscript_special))) {
                settingsHolder.extra.setBackgroundColor(context.getResources().getColor(R.color.special_offer));
            }

        }

    }

    /**
     * Draws one freight group's footer and recomputes that group's applied points and balance in
     * the shared maps; the other groups' footers read these amounts on their own binds.
     */
    private void bindFreightRow(SettingsHolder settingsHolder, ProductData productData) {
        boolean freightEnabled = false;
        ArrayList<ProductData> freightProducts = productsByFreight.get(productData.getFreightId());
        // The delivery row appears only if at least one product in the group needs posting.
        for (ProductData product: freightProducts) {
            if (product.isNeedPost()) {
                freightEnabled = true;
                break;
            }
        }
        if (!freightEnabled) {
            settingsHolder.actionRow.setVisibility(View.GONE);
        } else {
            settingsHolder.actionRow.setVisibility(View.VISIBLE);
            int expressType = freightStates.get(productData.getFreightId()).count;
            // A pending group triggers a fee request instead of drawing its label; -2 is excluded
            // because for it the unsupported-zone text is what must be shown.
            if (freightStates.get(productData.getFreightId()).pending && expressType != - 2) {
                requestFreight(productData);
            } else {
                String text = "";
                settingsHolder.footerSub.setTextColor(context.getResources().getColor(R.color.normal_hint_color));
                if (expressType == 0) {
                    text = context.getString(R.string.activity_order_confirm_express);
                } else if (expressType == 1) {
                    text = context.getString(R.string.activity_order_confirm_ems);
                } else if (expressType == 2) {
                    text = context.getString(R.string.activity_order_confirm_common);
                } else if (expressType == -1) {
                    text = context.getString(R.string.activity_order_confirm_free);
                } else if (expressType == -2) {
                    text = context.getString(R.string.mproduct_activity_detail_address_choose_not_support);
                    settingsHolder.footerSub.setTextColor(context.getResources().getColor(R.color.red));
                }
                settingsHolder.footerSub.setText(text);
            }
            // The listener is set in both branches; ExpressClickListener ignores taps when fewer
            // than two methods are allowed.
            settingsHolder.actionRow.setOnClickListener(new ExpressClickListener(this, productData));
        }

        // Points rows show only when the points feature flag is 1, unless fast registration is on
        // and no account id is stored.
        if (context.getResources().getInteger(R.integer.integral_available) == 1 && !(context.getResources().getInteger(R.integer.fast_register) == 1 && TextUtils.isEmpty(AccountManager.getInstance().getAccountId(context)))) {
            settingsHolder.rowTop.setVisibility(View.VISIBLE);
            settingsHolder.rowBottom.setVisibility(View.VISIBLE);
            settingsHolder.toggle.setOnCheckedChangeListener(new ProductCheckedListener(this, productData));
            if (integralStates.get(productData.getFreightId()).changed) {
                settingsHolder.toggle.setChecked(true);
                settingsHolder.hintSub.setVisibility(View.VISIBLE);
                settingsHolder.rowBottom.setVisibility(View.VISIBLE);

                // Points already applied by every other group; this group may use only what is
                // left of position, e.g. 500 cached, 200 used elsewhere, leaves 300.
                int integralUsed = 0;
                for (String freightId: productsByFreight.keySet()) {
                    if (!freightId.equals(productData.getFreightId())) {
                        integralUsed += integralStates.get(freightId).selectedIndex;
                    }
                }

                // lastIndex is rebuilt from zero each bind: every exchange-permitted product adds
                // scale × unit price × count × offset / 100, truncated after each addition, e.g.
                // 10 × 2000 × 2 × 0.5 / 100 = 200 points.
                integralStates.get(productData.getFreightId()).lastIndex = 0;
                for (ProductData product: productsByFreight.get(productData.getFreightId())) {
                    if (product.isIntegralExchangePermit()) {
                        SelectionState state = integralStates.get(productData.getFreightId());
                        state.lastIndex = (int) (product.getIntegralExchangeScale() * product.getPrice() * product.getCount() * integralInfo.offset / 100f + state.lastIndex);
                    }
                }

                // With offset 0 the hint texts are blanked and selectedIndex keeps its old value;
                // the totals below skip points while offset is 0.
                if (integralInfo.offset > 0) {
                    if (integralInfo.position == 0) {
                        settingsHolder.hintSub.setText(context.getString(R.string.pro_activity_order_confirm_adapter_integral_no_more));
                        integralStates.get(productData.getFreightId()).selectedIndex = 0;
                    } else if (integralInfo.position - integralUsed <= 0) {
                        settingsHolder.hintSub.setText(context.getString(R.string.pro_activity_order_confirm_adapter_integral_used_all));
                        integralStates.get(productData.getFreightId()).selectedIndex = 0;
                    } else if (integralStates.get(productData.getFreightId()).lastIndex == 0) {
                        settingsHolder.hintSub.setText(context.getString(R.string.pro_activity_order_confirm_adapter_integral_no_support));
                        integralStates.get(productData.getFreightId()).selectedIndex = 0;
                    } else {
                        // Applied points are the smaller of what remains and the group's limit,
                        // e.g. min(300, 200) = 200.
                        integralStates.get(productData.getFreightId()).selectedIndex = Math.min(integralInfo.position - integralUsed, integralStates.get(productData.getFreightId()).lastIndex);
                        settingsHolder.hintSub.setText(String.format(context.getString(R.string.pro_activity_order_confirm_adapter_integral_used), integralStates.get(productData.getFreightId()).selectedIndex));
                    }
                    // The rule text shows the cached points, points per yuan (offset × 100) and
                    // this group's limit.
                    settingsHolder.hint.setText(String.format(context.getString(R.string.pro_activity_order_confirm_adapter_integral_rule), integralInfo.position, (int)(integralInfo.offset * 100), integralStates.get(productData.getFreightId()).lastIndex));
                } else {
                    settingsHolder.hint.setText("");
                    settingsHolder.hintSub.setText("");
                }
            } else {
                settingsHolder.toggle.setChecked(false);
                settingsHolder.hintSub.setVisibility(View.GONE);
                settingsHolder.rowBottom.setVisibility(View.GONE);
                // Switching off releases this group's points so other groups can take them on
                // their next bind.
                integralStates.get(productData.getFreightId()).selectedIndex = 0;
                integralStates.get(productData.getFreightId()).lastIndex = 0;
            }
        } else {
            settingsHolder.rowTop.setVisibility(View.GONE);
            settingsHolder.rowBottom.setVisibility(View.GONE);
        }

        // Balance rows use the same gating as the points rows, with the balance feature flag.
        if (context.getResources().getInteger(R.integer.balance_available) == 1 && !(context.getResources().getInteger(R.integer.fast_register) == 1 && TextUtils.isEmpty(AccountManager.getInstance().getAccountId(context)))) {
            settingsHolder.switchRow.setVisibility(View.VISIBLE);
            settingsHolder.switchToggle.setOnCheckedChangeListener(new FreightCheckedListener(this, productData));
            if (balanceStates.get(productData.getFreightId()).checked) {
                settingsHolder.switchToggle.setChecked(true);
                settingsHolder.footer.setVisibility(View.VISIBLE);

                // Balance already applied by every other group; this group may use only the rest.
                long balanceUsed = 0;
                for (String freightId: balanceStates.keySet()) {
                    if (!freightId.equals(productData.getFreightId())) {
                        balanceUsed += balanceStates.get(freightId).amount;
                    }
                }

                // balanceLast becomes the most balance this group can absorb: discounted goods
                // price rounded up to a cent, plus freight, minus the cent value of the applied
                // points.
                long balanceLast = 0;
                for (ProductData product: productsByFreight.get(productData.getFreightId())) {
                    long price = product.getPrice();
                    balanceLast += price * product.getCount();
                }
                int balanceRate = AccountManager.getInstance().getDiscountRate(context);
                // Rounds up to the next cent, e.g. rate 95 on 1999 cents: 189905 / 100 = 1899 with
                // remainder 5, so 1900.
                long balanceDiscounted = balanceRate * balanceLast / 100;
                if (balanceRate * balanceLast % 100 > 0) {
                    balanceDiscounted += 1;
                }
                balanceLast = balanceDiscounted + freightStates.get(productData.getFreightId()).fee;
                if (integralInfo.offset > 0) { //积分折现后， 需要修改该可用余额
                    // Points are turned back into cents by dividing by offset, and the result is
                    // floored at 0.
                    balanceLast -= (int)(integralStates.get(productData.getFreightId()).selectedIndex / integralInfo.offset);
                    if (balanceLast < 0) {
                        balanceLast = 0;
                    }
                }
                // A zero balance and a balance fully used by other groups each apply nothing to
                // this group.
                if (balance == 0) {
                    settingsHolder.footer.setText(context.getString(R.string.pro_activity_order_confirm_adapter_balance_no_more));
                    balanceStates.get(productData.getFreightId()).amount = 0;
                } else if (balance - balanceUsed <= 0) {
                    settingsHolder.footer.setText(context.getString(R.string.pro_activity_order_confirm_adapter_balance_used_all));
                    balanceStates.get(productData.getFreightId()).amount = 0;
                } else {
                    // e.g. balance 5000, 3000 used elsewhere, balanceLast 2500: min(2000, 2500) =
                    // 2000 cents applied.
                    balanceStates.get(productData.getFreightId()).amount = Math.min(balance - balanceUsed, balanceLast);
                    settingsHolder.footer.setText(String.format(context.getString(R.string.pro_activity_order_confirm_adapter_balance_used), balanceStates.get(productData.getFreightId()).amount / 100f));
                }
            } else {
                settingsHolder.switchToggle.setChecked(false);
                settingsHolder.footer.setVisibility(View.GONE);
                // Switching off releases this group's balance for the others.
                balanceStates.get(productData.getFreightId()).amount = 0;
            }
        } else {
            settingsHolder.switchRow.setVisibility(View.GONE);
        }

        // The summary counts every unit in the group and sums line totals before the discount.
        int count = 0;
        long price = 0;
        for (ProductData product: productsByFreight.get(productData.getFreightId())) {
            count += product.getCount();
            price += product.getPrice() * product.getCount();
        }
        int rate = AccountManager.getInstance().getDiscountRate(context);
        long preference = rate * price / 100;
        // round the discounted price up to the next cent
        if (rate * price % 100 > 0) {
            preference += 1;
        }

        // Total = discounted goods + freight − points value − applied balance, floored at 0, e.g.
        // 1900 + 800 − 200 / 0.5 − 2000 = 300 cents.
        long priceSum = preference + freightStates.get(productData.getFreightId()).fee;

        if (integralInfo.offset > 0) {
            priceSum -= integralStates.get(productData.getFreightId()).selectedIndex / integralInfo.offset;
        }

        priceSum -= balanceStates.get(productData.getFreightId()).amount;
        if (priceSum < 0) {
            priceSum = 0;
        }
        settingsHolder.actionText.setText(String.format(context.getString(R.string.activity_my_order_summary_info), count, DisplayUtils.centsToYuan(priceSum), freightStates.get(productData.getFreightId()).fee / 100f));
        DisplayUtils.replaceMoneyUnitInView(settingsHolder.actionText);

        // Every footer bind reports the full maps, so the listener always sees the amounts just
        // recomputed here.
        if (changeListener != null) {
            changeListener.onFreightsLoaded(integralStates, freightStates, productsByFreight, balanceStates);
        }
    }

    /**
     * Does nothing until an address is set, and the group's template must already be in
     * freightMap. A free template zeroes the fee and redraws at once; otherwise the group's
     * express code, the address zone and each product's id and count are sent to the fee API with
     * a FeeCalcCallback.
     */
    void requestFreight(final ProductData productData) {
        if (address != null) {
            if (freightMap.get(productData.getFreightId()).isFree()) {
                freightStates.get(productData.getFreightId()).fee = 0;
                freightStates.get(productData.getFreightId()).pending = false;
                if (changeListener != null) {
                    changeListener.onFreightsLoaded(integralStates, freightStates, productsByFreight, balanceStates);
                }
                // The redraw sees pending false and draws the method label instead of requesting
                // again.
                notifyDataSetChanged();
            } else {
                FreightPost freightPost = new FreightPost();
                freightPost.setExpress(freightStates.get(productData.getFreightId()).count);
                freightPost.setZoneCode(address.getZoneCode());

                ArrayList<FreightPost.Item> freightItems = new ArrayList<>();
                for (ProductData product: productsByFreight.get(productData.getFreightId())) {
                    FreightPost.Item item = new FreightPost.Item();
                    item.setCount(product.getCount());
                    item.setProductId(product.getId());
                    freightItems.add(item);
                }
                freightPost.setItems(freightItems);

                ProductApiManager.getInstance().calcFee(freightPost, new FeeCalcCallback(this, productData));
            }
        }

    }


    /**
     * The cached balance may be stored as any number (Integer, Long or Double). A fraction is
     * truncated to whole cents.
     */
    private void loadBalance() {
        // With the feature off or no account id stored, nothing is read and balance stays as it
        // was.
        if(context.getResources().getInteger(R.integer.balance_available) == 1) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getAccountId(context))) {
                Object balanceR = AccountManager.getInstance().getAccountRaw(context, "balance");
                if (balanceR != null) {
                    balance = ((Number) balanceR).longValue();
                }
            }
        }
    }

    /**
     * Starts a fresh PositionOffset whose position is the cached points count, then fetches the
     * points account so IntegralCallback can fill offset and redraw.
     */
    private void loadIntegral() {
        // Replaced even when points are off, so bindFreightRow, which runs only in product mode,
        // always finds it set.
        integralInfo = new PositionOffset();
        if(context.getResources().getInteger(R.integer.integral_available) == 1) {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getAccountId(context))) {
                Integer hasBalance = (Integer) AccountManager.getInstance().getAccountRaw(context, "integral");
                if (hasBalance != null) {
                    integralInfo.position = hasBalance.intValue();
                }

                CommonApiManager.getInstance().fetchIntegral(new IntegralCallback(this));
            }
        }
    }

    // -1: free shipping, -2: the address zone is not supported
    void updateFreightState(Freight freight, String freightId) {
        // Rebuilds a group's allowed express codes for the current address: a region-aware
        // template gives the list for the address zone, otherwise every freight mode's code is
        // listed.
        ArrayList<Integer> expresses = new ArrayList<>();
        if (freight.isRegionSupport()) {
            // Needs a non-null address; the zone code is looked up as a string.
            expresses = freight.getExpressList(String.valueOf(address.getZoneCode()));
        } else {
            for (FreightMode mode: freight.getFreightModes()) {
                expresses.add(mode.getExpress());
            }
        }
        freightStates.get(freightId).selectedIds.clear();
        freightStates.get(freightId).selectedIds.addAll(expresses);
        // The first allowed code becomes the selection, e.g. [1, 2] selects 1.
        if (expresses.size() > 0) {
            freightStates.get(freightId).count = expresses.get(0);
        } else {
            freightStates.get(freightId).fee = 0;
            // With no allowed code the fee is zeroed, and a template that ignores regions or is
            // free counts as free shipping.
            if (!freight.isRegionSupport() || freight.isFree()) {
                freightStates.get(freightId).count = -1;
            } else {
                freightStates.get(freightId).count = -2;
            }
        }
        // pending makes the next bind request the fee, except for -2, which bindFreightRow shows
        // directly.
        freightStates.get(freightId).pending = true;
    }

    public HashMap<String, ArrayList<ProductData>> getProductsByFreight() {
        return productsByFreight;
    }

    /**
     * The first call only starts template downloads; later calls reuse the templates, skipping
     * groups whose template has not arrived, and redraw.
     */
    public void setAddress(Address address) {
        this.address = address;
        if (freightMap == null) {
            freightMap = new HashMap<>();
            for (String freightId : productsByFreight.keySet()) {
                // Groups without a freight id have no template and stay free shipping.
                if (!TextUtils.isEmpty(freightId)) {
                    ProductApiManager.getInstance().getFreightTemplate(freightId, new FreightTemplateCallback(this, freightId));
                }
            }
        } else {
            for (String freightId: freightStates.keySet()) {
                if (!TextUtils.isEmpty(freightId) && freightMap.get(freightId) != null) {
                    updateFreightState(freightMap.get(freightId), freightId);
                }
            }
            notifyDataSetChanged();
        }

        // The listener is told the current state at once, before any template or fee arrives.
        if (changeListener != null) {
            changeListener.onFreightsLoaded(integralStates, freightStates, productsByFreight, balanceStates);
        }
    }

    public void setChangeListener(FreightResultListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The live maps are returned, so callers see and can change the adapter's state.
     */
    public HashMap<String, SelectionState> getIntegralStates() {
        return integralStates;
    }

    public HashMap<String, FeeInfo> getFreightStates() {
        return freightStates;
    }

    public HashMap<String, FreightSelection> getBalanceStates() {
        return balanceStates;
    }

    public PositionOffset getIntegralInfo() {
        return integralInfo;
    }

    public long getBalance() {
        return balance;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each bind starts
        // from the layout's default views and switches.
        convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_order_product, parent, false);
        SettingsHolder viewHolder = new SettingsHolder();
        viewHolder.icon = (ImageView) convertView.findViewById(R.id.item_order_product_icon);
        viewHolder.title = (TextView) convertView.findViewById(R.id.item_order_product_title);
        viewHolder.subtitle = (TextView) convertView.findViewById(R.id.item_order_product_no);
        viewHolder.detail = (TextView) convertView.findViewById(R.id.item_order_product_price);
        viewHolder.extra = (TextView) convertView.findViewById(R.id.product_label);
        viewHolder.value = (TextView) convertView.findViewById(R.id.item_order_product_attr);
        viewHolder.row = (LinearLayout) convertView.findViewById(R.id.extra_layout);
        viewHolder.rowTop = (RelativeLayout) convertView.findViewById(R.id.integral_layout_0);
        viewHolder.rowBottom = (RelativeLayout) convertView.findViewById(R.id.integral_layout_2);
        viewHolder.toggle = (SwitchCompat) convertView.findViewById(R.id.integral_switch);
        viewHolder.hint = (TextView) convertView.findViewById(R.id.integral_rule);
        viewHolder.hintSub = (TextView) convertView.findViewById(R.id.integral_used);
        viewHolder.switchRow = (RelativeLayout) convertView.findViewById(R.id.balance_layout_0);
        viewHolder.switchToggle = (SwitchCompat) convertView.findViewById(R.id.balance_switch);
        viewHolder.footer = (TextView) convertView.findViewById(R.id.balance_used);
        viewHolder.footerSub = (TextView) convertView.findViewById(R.id.express_type);
        viewHolder.actionRow = (RelativeLayout) convertView.findViewById(R.id.freight_layout);
        viewHolder.actionText = (TextView) convertView.findViewById(R.id.product_detail_info);

        bindItem(viewHolder, position);

        // Only the last row of each run of equal freight ids gets the footer, so a group's
        // products must be adjacent in items for it to be drawn once.
        if (hasProducts) {
            ProductData currentData = (ProductData)items.get(position);
            if (position + 1 < items.size()) {
                ProductData nextData = (ProductData)items.get(position + 1);
                if (currentData.getFreightId().equals(nextData.getFreightId())) {
                    viewHolder.row.setVisibility(View.GONE);
                } else {
                    viewHolder.row.setVisibility(View.VISIBLE);
                    bindFreightRow(viewHolder, currentData);
                }
            } else {
                viewHolder.row.setVisibility(View.VISIBLE);
                bindFreightRow(viewHolder, currentData);
            }
        } else {
            viewHolder.row.setVisibility(View.GONE);
        }

        return convertView;
    }

}
