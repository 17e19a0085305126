/*
 * Runs the checkout screen: it turns the checked, valid cart items into one server order per
 * freight group and submits each of them. Loading reads the cart, filters and sorts it, and hands
 * it to an OrderProductAdapter. This class keeps that adapter's freight, points and balance maps
 * and reads them again on every updatePrice and commitOrders. Header rows set the address, pay
 * type, remarks and receipt. When fast registration is configured and no account is signed in, a
 * footer form collects phone, password, SMS code, custom attributes and a new address so the user
 * can register first. Request codes 1, 2, Crop.REQUEST_CROP, 10 and 101 route the camera, gallery,
 * crop, address picker and storage permission flows back into onActivityResult and
 * onRequestPermissionsResult.
 */
package com.ixdelin.mobile.module.product.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvomex.utils.Md5;
import com.ixdelin.mobile.module.common.activities.AddressActivity;
import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.models.CustomAttr;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CustomAttrHelper;
import com.ixdelin.mobile.module.common.util.DialogUtil;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.FileBytesUtils;
import com.ixdelin.mobile.module.common.util.PrefsHelper;
import com.ixdelin.mobile.module.common.util.RegexValidator;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.common.widget.wheel.OnWheelChangedListener;
import com.ixdelin.mobile.module.common.widget.wheel.WheelView;
import com.ixdelin.mobile.module.common.widget.wheel.adapter.CityAdapter;
import com.ixdelin.mobile.module.common.widget.wheel.adapter.DistrictAdapter;
import com.ixdelin.mobile.module.common.widget.wheel.adapter.ProvinceAdapter;
import com.ixdelin.mobile.module.common.widget.wheel.model.City;
import com.ixdelin.mobile.module.common.widget.wheel.model.District;
import com.ixdelin.mobile.module.common.widget.wheel.model.Province;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.adapter.FeeInfo;
import com.ixdelin.mobile.module.product.adapter.FreightSelection;
import com.ixdelin.mobile.module.product.adapter.OrderProductAdapter;
import com.ixdelin.mobile.module.product.adapter.SelectionState;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.models.ProductData;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.widget.ReceiptPopup;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The three wheels of the address dialog report to onChanged through OnWheelChangedListener. The
 * header rows and the submit button share onClick, which tells them apart by view id.
 */
public class OrderConfirmActivity extends ProductBaseActivity
        implements View.OnClickListener, OnWheelChangedListener {

    /**
     * provinces, cities and districts hold the rows the three wheels show. onChanged indexes them
     * by wheel position, so each list must be replaced together with its adapter.
     */
    List<Province> provinces = new ArrayList<>();
    HashMap<String, FeeInfo> expressMap;//各种类型商品邮费
    HashMap<String, ArrayList<ProductData>> groupedProducts;//按邮费分组后的商品
    ArrayList<ProductData> products;//选中的商品
    TextView addressView;
    /**
     * Area code for a new address typed into the registration footer. saveAddress copies it into
     * the Address, and validateAddressInput treats 0 as no area chosen.
     */
    int zoneCode;
    TextView inputAddressView;
    /**
     * Set from the address picker result (request 10). commitOrders attaches its id and zone code
     * only to orders whose group holds an item that needs post.
     */
    Address selectedAddress;
    TextView payTypeView;
    TextView remarksView;
    TextView receiptView;
    Context context;
    ArrayList<Order> orders;
    private EditText addressNameInput;
    private EditText addressTelInput;
    private EditText addressStreetInput;
    private ProvinceAdapter provinceAdapter;
    WheelView provinceWheel;
    private WheelView cityWheel;
    private List<City> cities = new ArrayList<>();
    private CityAdapter cityAdapter;
    List<District> districts = new ArrayList<>();
    private DistrictAdapter districtAdapter;
    WheelView districtWheel;
    String selectedProvince;
    String selectedCity;
    String selectedDistrict;
    /**
     * True only when both pay options are enabled and totalPrice is not zero. onClick opens the
     * pay type chooser only in that case.
     */
    private boolean payChoosable;
    private long payableAmount;//应付总额
    /**
     * Sum of price times count over the selected products, before discount, freight, points or
     * balance. It is passed to centsToYuan, so it is in cents. updatePayType and commitOrders test
     * it against zero.
     */
    private long totalPrice;
    private EditText verifyCodeInput;
    private JSONObject registerJson;
    private JSONObject customAttrJson;
    EditText telInput;
    EditText passwordInput;
    TextView verifyCodeButton;
    ImageView passwordVisibleToggle;
    CountDownTimer verifyCodeTimer;
    Dialog pendingDialog;
    EditText dialogInput;
    SQLiteDatabase database;
    com.ixdelin.mobile.module.common.util.AddressDbHelper areaDao;
    HashMap<String, SelectionState> integralMap;//各种类型商品积分
    HashMap<String, FreightSelection> balanceMap;//各种类型商品余额
    LinearLayout customAttrArea;
    ArrayList<CustomAttr> customAttrs;
    /**
     * One list of chosen values per custom attribute, in the same order as customAttrs and
     * customAttrViews. registerUser reads entry i for attribute i.
     */
    ArrayList<ArrayList<String>> customAttrValues;
    Uri cropSourceUri;
    /**
     * File the crop screen writes to. It is saved in onSaveInstanceState and restored in onCreate,
     * so it survives the activity being recreated while the crop screen is in front.
     */
    private Uri cropOutputUri;
    /**
     * JPEG copy of a gallery image made only so it can be cropped. onActivityResult deletes it
     * when the crop result returns.
     */
    private File pickTempFile;
    private final int centerGravity = Gravity.CENTER;
    /**
     * The value view of each custom attribute row, in the same order as customAttrs: the text
     * view, or the picture view for type 4.
     */
    ArrayList<View> customAttrViews;
    Dialog uploadPhotoDialog;
    int reserveCount;
    int orderCount;//可提交订单个数
    /**
     * Sum of the selectedIndex values across integralMap. updatePrice turns it into a money
     * deduction.
     */
    int totalIntegral;
    com.ixdelin.mobile.module.product.adapter.PositionOffset integralConfig;
    /**
     * Sum of the amounts in balanceMap, subtracted from the payable amount.
     */
    long balanceUsed;
    OrderProductAdapter productAdapter;
    private ListView productList;
    private TextView totalPriceView;
    private TextView realPriceView;
    Button submitButton;
    private RelativeLayout payTypeArea;
    private ReceiptPopup receiptPopup;
    /**
     * Receipt choices. commitOrders sends all three only when the heading is not empty; otherwise
     * it sends empty strings.
     */
    String receiptContent;
    String receiptHeading;
    String receiptType;
    int pendingCount;
    /**
     * True when at least one selected product needs post. An address is then required before
     * commitOrders may run.
     */
    private boolean needPost;

    /**
     * Wires the registration footer. The send-code button starts disabled, and the phone watcher
     * gets every edit to the number. The custom attribute rows and the address fields live in the
     * same footer view, so they are bound here too.
     */
    private void bindRegisterViews(View customView) {
        telInput = (EditText) customView.findViewById(R.id.register_tel);
        passwordInput = (EditText) customView.findViewById(R.id.register_password);
        passwordInput.setTypeface(Typeface.DEFAULT);
        verifyCodeInput = (EditText) customView.findViewById(R.id.register_verify_code);
        verifyCodeButton = (TextView) customView.findViewById(R.id.register_verify_code_get);
        passwordVisibleToggle = (ImageView) customView.findViewById(R.id.register_password_visible);


        telInput.addTextChangedListener(new PhoneNumberWatcher(this));
        verifyCodeButton.setEnabled(false);
        verifyCodeButton.setOnClickListener(new SendCodeClickListener(this));
        assert passwordVisibleToggle != null;
        passwordVisibleToggle.setOnClickListener(new PasswordVisibleClickListener(this));

        buildCustomAttrViews(customView);
        bindAddressViews(customView);
    }

    /**
     * Posts a single order under the current account id. commitOrders calls this once per freight
     * group, so several requests can be pending at once, each with its own OrderSubmitCallback.
     */
    private void submitOrder(Order order) {
        String userId = AccountManager.getInstance().getAccountId(this);
        ProductApiManager.getInstance()
                .postOrder(userId, order, new OrderSubmitCallback(this));
    }

    /**
     * If the system says an explanation is due, it shows one first, and the positive button's
     * listener gets the same permission and request code. Otherwise it asks straight away. Cancel
     * only closes the dialog, so no permission result follows.
     */
    private void requestPermissionWithRationale(
            final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle(R.string.permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.permission_dialog_ok, new PermissionRequestListener(this, permission, requestCode))
                    .setNegativeButton(R.string.permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }


    /**
     * Null or empty data, such as an unreadable crop file, sends nothing.
     */
    private void uploadFile(final byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        ToastUtils.log("start uploadFile");
        ProductApiManager.getInstance().uploadIcon(data, new UploadImageCallback(this));
    }

    /**
     * Rebuilds both lists every call. With no custom attributes both stay empty and customAttrArea
     * is not looked up.
     */
    private void buildCustomAttrViews(View customView) {
        customAttrValues = new ArrayList<>();
        customAttrs = CustomAttrHelper.getCustomAttrs(this);
        CustomAttrClickListener customAttrClickListener = new CustomAttrClickListener(this);
        customAttrViews = new ArrayList<>();
        if (customAttrs != null && customAttrs.size() > 0) {//自定义属性
            customAttrArea = (LinearLayout) customView.findViewById(R.id.require_info_area);
            // Walks backwards and inserts at position 0 in both lists and in the layout. With
            // attributes A, B, C the rows come out as A, B, C, placed above whatever the area
            // already holds.
            for (int i = customAttrs.size() - 1; i >= 0; i--) {
                customAttrValues.add(0, new ArrayList<String>());
                final View group = LayoutInflater.from(this).inflate(R.layout.mproduct_item_custom_attr, null, false);
                customAttrArea.addView(group, 0);
                TextView attrName = (TextView) group.findViewById(R.id.item_custom_attr_name);
                attrName.setText(customAttrs.get(i).getName());
                View attrValue = group.findViewById(R.id.item_custom_attr_value);
                // Type 3 shows an input prompt. Type 4 hides the text and shows the picture view
                // instead. Any other type shows a choose prompt. The view stored in
                // customAttrViews is whichever one is left visible.
                if (customAttrs.get(i).getType() == 3) {
                    ((TextView) attrValue).setText(String.format(getString(
                            R.string.activity_register_custom_attr_input), customAttrs.get(i).getName()));
                } else if (customAttrs.get(i).getType() == 4) {
                    attrValue.setVisibility(View.GONE);
                    attrValue = group.findViewById(R.id.item_custom_attr_pic);
                    attrValue.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) attrValue).setText(String.format(getString(
                            R.string.activity_register_custom_attr), customAttrs.get(i).getName()));
                }
                customAttrViews.add(0, attrValue);
                // All rows share one listener instance, so only the clicked view tells the rows
                // apart.
                group.setOnClickListener(customAttrClickListener);
            }
        }
    }

    /**
     * Binds the new-address inputs of the footer. The area row opens the wheel dialog through
     * AddressChooseListener.
     */
    private void bindAddressViews(View customView) {
        addressNameInput = (EditText) customView.findViewById(R.id.add_address_name);
        addressTelInput = (EditText) customView.findViewById(R.id.add_address_tel);
        addressView = (TextView) customView.findViewById(R.id.address);
        addressStreetInput = (EditText) customView.findViewById(R.id.add_address_street);
        View addressChoose = customView.findViewById(R.id.address_chose);
        addressChoose.setOnClickListener(new AddressChooseListener(this));
    }

    /**
     * Opens the area database before the UI is built so the address dialog and the picker result
     * can query it. initToolbar runs after onCreate has set the content view.
     */
    private void initData() {
        context = this;
        areaDao = com.ixdelin.mobile.module.common.util.AddressDbHelper.getInstance(this);
        database = areaDao.getDatabase();
        orders = new ArrayList<>();
        initToolbar();
        loadProducts();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_order_confirm_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    /**
     * 初始化UI
     */
    private void loadProducts() {
        // The cart items are cast to ArrayList. A missing or empty cart returns here, before the
        // list, price views or submit button are bound.
        products = (ArrayList<ProductData>) CartStorage.getInstance(this).getItems();
        if (products == null || products.isEmpty()) {
            return;
        }
        ArrayList<ProductData> itemList = new ArrayList<>();
        for (ProductData item : products) {
            // Keeps only checked and valid items. A null freight id is replaced with an empty
            // string, so later code always gets a non-null id.
            if (item.isChecked() && item.isValid()) {
                if (item.getFreightId() == null) {
                    item.setFreightId("");
                }
                itemList.add(item);
            }
        }
        products = itemList;
        Collections.sort(products, new ProductSortComparator(this));
        productList = (ListView) findViewById(R.id.order_confirm_product);
        View headView = LayoutInflater.from(this).inflate(R.layout.mproduct_item_order_confirm_head, null, false);
        productList.addHeaderView(headView);
        productAdapter = new OrderProductAdapter(this, products);
        // The adapter's maps are kept here once. updatePrice and commitOrders read whatever these
        // maps hold when they run, and OrderDataListener receives the adapter's change events.
        integralMap = productAdapter.getIntegralStates();
        expressMap = productAdapter.getFreightStates();
        groupedProducts = productAdapter.getProductsByFreight();
        balanceMap = productAdapter.getBalanceStates();
        productAdapter.setChangeListener(new OrderDataListener(this));
        productList.setAdapter(productAdapter);

        inputAddressView = (TextView) headView.findViewById(R.id.order_confirm_input_address);
        inputAddressView.setOnClickListener(this);
        // 根据本地配置设置支付方式
        payTypeArea = (RelativeLayout) headView.findViewById(R.id.order_confirm_pay_type_area);
        // The pay type row is hidden when both on-line and on-delivery payment are turned off in
        // resources.
        if (context.getResources().getInteger(R.integer.pay_on_delivery) == 0 && context.getResources().getInteger(R.integer.pay_on_line) == 0) {
            payTypeArea.setVisibility(View.GONE);
        } else {
            payTypeArea.setOnClickListener(this);
        }
        payTypeView = (TextView) headView.findViewById(R.id.order_confirm_pay_type);
        remarksView = (TextView) headView.findViewById(R.id.order_confirm_remarks);
        View orderRemarks = headView.findViewById(R.id.order_confirm_remarks_rl);
        orderRemarks.setOnClickListener(this);

        View receiptView = headView.findViewById(R.id.order_confirm_receipt_rl);
        // The receipt row is hidden when receipt_available is 0.
        if (getResources().getInteger(R.integer.receipt_available) == 0) {
            receiptView.setVisibility(View.GONE);
        } else {
            receiptView.setOnClickListener(this);
        }
        this.receiptView = (TextView) headView.findViewById(R.id.order_confirm_receipt);

        totalPriceView = (TextView) findViewById(R.id.order_confirm_price_total);
        realPriceView = (TextView) findViewById(R.id.order_confirm_price_real);
        submitButton = (Button) findViewById(R.id.order_confirm_btn);
        submitButton.setOnClickListener(this);
        // With fast registration on and no account id, the address picker row is hidden and the
        // registration footer is added below the product list.
        if (context.getResources().getInteger(R.integer.fast_register) == 1) {
            String userId = AccountManager.getInstance().getAccountId(context);
            if (TextUtils.isEmpty(userId)) {
                inputAddressView.setVisibility(View.GONE);
                final View customView = LayoutInflater.from(this).inflate(R.layout.mproduct_item_order_confirm_foot, null, false);

                productList.addFooterView(customView);
                bindRegisterViews(customView);
            } else {
                inputAddressView.setVisibility(View.VISIBLE);
            }
        } else {
            inputAddressView.setVisibility(View.VISIBLE);
        }

        // updatePrice must run before updatePayType, because the pay type label depends on whether
        // totalPrice is zero.
        updatePrice();
        updatePayType();

        this.needPost = false;
        // One product that needs post is enough to require an address. The default address is then
        // fetched; otherwise the address row is hidden.
        for (ProductData product : products) {
            if (product.isNeedPost()) {
                this.needPost = true;
                break;
            }
        }
        if (needPost) {
            loadDefaultAddress();
        } else {
            inputAddressView.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the stored default address only when both the account id and the default address id
     * are non-empty. The result goes to AddressSelectCallback.
     */
    private void loadDefaultAddress() {
        String userId = AccountManager.getInstance().getAccountId(this);
        String addrId = AccountManager.getInstance().getDefaultAddressId(this);
        ToastUtils.log("initDefaultAddress userId / addrId : " + userId + " / " + addrId);
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(addrId)) {
            CommonApiManager.getInstance().fetchAddress(userId, addrId, new AddressSelectCallback(this));
        }
    }

    /**
     * With both options enabled, the saved pay_type preference picks the label: 4 shows online, 1
     * shows on delivery, and anything else, including the -1 default, shows the choose prompt that
     * commitOrders rejects. With only one option enabled its label is shown and cannot be changed.
     * With neither enabled the label is left as it was.
     */
    private void updatePayType() {
        payChoosable = false;
        //如果支付玩额为0，就不需要支付方式么
        if (totalPrice == 0) {
            payTypeView.setText(R.string.activity_order_confirm_pay_no_pay);
        } else {
            if (getResources().getInteger(R.integer.pay_on_line) == 1 && getResources().getInteger(R.integer.pay_on_delivery) == 1) {
                payChoosable = true;
                if (com.ixdelin.mobile.module.common.util.PrefsHelper.getInt(context, "product_pay_file", "pay_type", -1) == 4) {
                    payTypeView.setText(R.string.activity_order_confirm_pay_online);
                } else {
                    if (com.ixdelin.mobile.module.common.util.PrefsHelper.getInt(context, "product_pay_file", "pay_type", -1) == 1) {
                        payTypeView.setText(R.string.activity_order_confirm_pay_reach);
                    } else {
                        payTypeView.setText(R.string.activity_order_confirm_pay_choose);
                    }
                }
            } else {
                //有一个配置为1，就显示一个么
                if (getResources().getInteger(R.integer.pay_on_line) == 1) {
                    payTypeView.setText(R.string.activity_order_confirm_pay_online);
                } else if (getResources().getInteger(R.integer.pay_on_delivery) == 1) {
                    payTypeView.setText(R.string.activity_order_confirm_pay_reach);
                }
            }
        }
    }

    /**
     * 更新价格
     * 商品总额 = 单价×数量，不含任何折扣、积分换算、邮费
     * 用户折扣 = 依据账户折扣率计算
     * 邮费     = 依据不同商品的邮费区分
     * 积分换算 = 积分按比例抵扣
     * 应付总额 = 商品总额 + 邮费 - 用户折扣 - 积分换算 - 余额
     */

    final void updatePrice() {
        // Everything is recomputed from the current products and maps on each call, so it can run
        // after any change the adapter reports.
        totalPrice = 0;
        for (int i = 0; i < products.size(); i++) {
            totalPrice += products.get(i).getPrice() * products.get(i).getCount();
        }
        // The account rate is a percentage of the full price, and cent is the price after applying
        // it, rounded up. For example, totalPrice 1999 at rate 95 gives 189905 / 100 = 1899 with
        // remainder 5, so cent is 1900.
        int discount = AccountManager.getInstance().getDiscountRate(this);
        ToastUtils.log("discount " + discount);
        long cent = (totalPrice * discount) / 100;
        if (totalPrice * discount % 100 > 0) {
            cent += 1;
        }
        ToastUtils.log("cent " + cent);

        // Freight is the sum of every group's fee, kept as an int.
        int fee = 0;
        if (expressMap != null) {
            for (String key : expressMap.keySet()) {
                fee += expressMap.get(key).fee;
            }
        }
        if (integralMap != null) {
            // Reset before summing, so points picked earlier are not counted twice.
            totalIntegral = 0;
            for (String key : integralMap.keySet()) {
                totalIntegral += integralMap.get(key).selectedIndex;
                ToastUtils.log("mTotalIntegral========" + totalIntegral);
            }
        }

        integralConfig = productAdapter.getIntegralInfo();
        int topDeduct = 0;
        // Points convert at offset points per unit, truncated. For example, 250 points with offset
        // 100 deduct 2. An offset of 0 deducts nothing.
        if (integralConfig.offset != 0) {
            topDeduct = (int) ((float) totalIntegral / integralConfig.offset);
        }
        balanceUsed = 0;
        if (balanceMap != null) {
            for (String key : balanceMap.keySet()) {
                balanceUsed += balanceMap.get(key).amount;
                ToastUtils.log("mBalanceUsed========" + balanceUsed);
            }
        }
        // Payable equals discounted price plus freight, minus points and balance, floored at 0.
        // For example, cent 1900, fee 500, topDeduct 2 and balance 398 give 2000.
        payableAmount = cent + fee - topDeduct - balanceUsed;
        if (payableAmount < 0) {
            payableAmount = 0;
        }

        String priceStr = String.format(getString(R.string.activity_order_confirm_real_price), DisplayUtils.centsToYuan(payableAmount));

        priceStr = com.ixdelin.mobile.module.common.util.DisplayUtils.replaceMoneyUnit(context, priceStr);
        //替换１位字体颜色
        int saleColor = getResources().getColor(R.color.text_color_high_light);
        SpannableString spanPrice = new SpannableString(priceStr);
        // Colors the formatted price text from character index 3 to its end.
        spanPrice.setSpan(new ForegroundColorSpan(saleColor), 3, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        realPriceView.setText(spanPrice);
        // The struck-through figure is the list price plus freight, before discount, points or
        // balance.
        totalPriceView.setText(String.format(getString(R.string.activity_order_confirm_total_price), DisplayUtils.centsToYuan(totalPrice + fee)));
        DisplayUtils.replaceMoneyUnitInView(totalPriceView);
        totalPriceView.setPaintFlags(totalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    final void commitOrders() {
        // The choose-prompt label means no pay type was picked. The button is enabled again so the
        // user can retry after choosing.
        if (payTypeView.getText().toString().equals(getString(R.string.activity_order_confirm_pay_choose))) {
            ToastUtils.showToast(this, R.string.activity_order_confirm_no_pay_chose);
            submitButton.setEnabled(true);
            return;
        }
        // With both pay options off, only an order fully covered by discount, points or balance
        // (payable 0) may go through.
        if (context.getResources().getInteger(R.integer.pay_on_delivery) == 0 && context.getResources().getInteger(R.integer.pay_on_line) == 0 && payableAmount > 0) {
            ToastUtils.showToast(this, R.string.activity_order_confirm_toast_integral);
            submitButton.setEnabled(true);
            return;
        }
        orders.clear();
        orderCount = 0;
        // Builds and posts one order per freight key. Each order uses that key's points, freight
        // and balance entries and that key's product group.
        if (integralMap != null && expressMap != null) {
            for (String key : expressMap.keySet()) {
                Order order = new Order();
                order.setIntegral(integralMap.get(key).selectedIndex);//需要USE多少积分
                order.setExpress(expressMap.get(key).count);
                // An express count of -1 is sent as 0 and still counts as an order. -2 skips the
                // group, so no order is built for it. Any other value is sent unchanged and
                // counted.
                if (order.getExpress() == -1) {
                    order.setExpress(0);
                    orderCount++;
                } else if (order.getExpress() == -2) {
                    continue;
                } else {
                    orderCount++;
                }
                // total is the group's list price summed as an int, with no discount applied.
                int total = 0;
                for (ProductData product : groupedProducts.get(key)) {
                    total += product.getPrice() * product.getCount();
                }
                order.setTotal(total);
                order.setBalanceFee(this.balanceMap.get(key).amount);
                ArrayList<Item> items = new ArrayList<>();
                boolean hasPost = false;
                for (int i = 0; i < groupedProducts.get(key).size(); i++) {
                    ProductData product = groupedProducts.get(key).get(i);
                    Item item = new Item();
                    item.setTitle(product.getTitle());
                    item.setProductId(Integer.parseInt(product.getId()));
                    item.setCount(product.getCount());
                    item.setPrice(product.getPrice());
                    item.setCustomAttrKey(product.getCustomAttrKey());
                    item.setCustomAttrInfo(product.getAttrContent());
                    // Joins the product's categories with commas. For example, [a, b] becomes
                    // "a,b", and a null list gives an empty string.
                    String type = "";
                    if (product.getType() != null) {
                        for (int j = 0; j < product.getType().size(); j++) {
                            type = type.concat(product.getType().get(j));
                            if (j < product.getType().size() - 1)
                                type = type.concat(",");
                        }
                    }
                    item.setCategories(type);
                    // Only valid products become items, while any product in the group can set
                    // hasPost.
                    if (product.isValid())
                        items.add(item);
                    if (product.isNeedPost()) {
                        hasPost = true;
                    }
                }
                order.setItems(items);
                // The hint text means the user wrote no remark, so an empty remark is sent
                // instead.
                order.setRemarks(remarksView.getText().toString().equals(getString(R.string.activity_order_confirm_remarks_hint))
                        ? "" : remarksView.getText().toString());
                // A non-empty receipt heading is also saved to preferences under receipt_heading.
                if (!TextUtils.isEmpty(receiptHeading)) {
                    order.setReceiptType(receiptType);
                    order.setReceiptContent(receiptContent);
                    order.setReceiptHeading(receiptHeading);
                    PrefsHelper.putString(this, "", "receipt_heading", receiptHeading);
                } else {
                    order.setReceiptType("");
                    order.setReceiptContent("");
                    order.setReceiptHeading("");
                }
                // The pay method codes 4 (online) and 1 (on delivery) match the pay_type values
                // read in updatePayType. 0 covers the no-pay label.
                if (payTypeView.getText().toString().equals(getString(R.string.activity_order_confirm_pay_online))) {
                    order.setPayMethod(4);
                } else if (payTypeView.getText().toString().equals(getString(R.string.activity_order_confirm_pay_reach))) {
                    order.setPayMethod(1);
                } else {
                    order.setPayMethod(0);
                }
                // Status 2 for payment on delivery or when the whole cart total is zero; otherwise
                // 1.
                if (order.getPayMethod() == 1 || totalPrice == 0) {
                    order.setOrderStatus(2);
                } else {
                    order.setOrderStatus(1);
                }
                // The address is attached only when one was chosen and this group holds an item
                // that needs post.
                if (null != selectedAddress && hasPost) {
                    order.setReceiverAddressId(Integer.parseInt(selectedAddress.getId()));
                    order.setZoneCode(selectedAddress.getZoneCode());
                }
                submitOrder(order);
            }
        }
        // Checked after every order has been posted. If no group produced an order, only a toast
        // is shown and the button keeps its state.
        if (orderCount == 0) {
            ToastUtils.showToast(this, R.string.mproduct_activity_detail_address_choose_not_support);
            return;
        }
        // With at least one order sent, the button is disabled and relabelled while the requests
        // are out.
        submitButton.setEnabled(false);
        submitButton.setText(R.string.activity_order_confirm_committing);
    }

    /**
     * The 60-second timer with one-second ticks is created once and restarted on every send. The
     * SMS request goes to the number exactly as typed.
     */
    final void sendVerifyCode() {
        if (verifyCodeTimer == null) {
            verifyCodeTimer = new CodeCountDownTimer(this, 60000, 1000);
        }
        verifyCodeTimer.start();
        ProductApiManager.getInstance().sendSms(telInput.getText().toString()
                , new SendCodeCallback(this));
    }

    /**
     * Checks run in this order, and only the first failure is shown: phone empty, phone format,
     * password empty, password length, password mix, code empty. Only when all pass is the
     * register-or-login request built and sent.
     */
    private void registerUser() {
        String tel = telInput.getText().toString();
        String password = passwordInput.getText().toString();
        String code = verifyCodeInput.getText().toString();
        String msg;
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(context, R.string.fragment_login_tel_empty_error);
        } else if (!RegexValidator.isMobileNumber(tel)) {
            ToastUtils.showToast(context, R.string.fragment_login_tel_invalid_error);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(context, R.string.fragment_login_password_empty_error);
        } else if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showToast(context, R.string.fragment_login_password_invalid_error);
        } else if (!RegexValidator.isAlphanumeric(password)
                || RegexValidator.isDigits(password)
                || RegexValidator.isLetters(password)) {
            ToastUtils.showToast(context, R.string.fragment_login_password_safe_error);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(context, R.string.fragment_login_password_code_empty_error);
        } else {
            // Hides the soft keyboard from the focused view before the network call.
            View view = getCurrentFocus();
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //注册或者登录
            registerJson = new JSONObject();
            try {
                customAttrJson = new JSONObject();
                if (customAttrs != null) {
                    for (int i = 0; i < customAttrs.size(); i++) {
                        // Required 检查注册时必要信息是否为空
                        if (customAttrs.get(i).isRequired() && (customAttrValues.get(i) == null || customAttrValues.get(i).isEmpty())) {
                            msg = getString(R.string.activity_register_custom_attr_must);
                            switch (customAttrs.get(i).getType()) {
                                case 1:
                                    msg = getString(R.string.activity_register_custom_attr_must);
                                    break;
                                case 2:
                                    msg = getString(R.string.activity_register_custom_attr_must);
                                    break;
                                case 3:
                                    msg = getString(R.string.activity_register_custom_attr_must_input);
                                    break;
                                case 4:
                                    msg = getString(R.string.pro_activity_register_custom_attr_must_upload);
                                    break;
                                default:
                                    break;
                            }
                            ToastUtils.showToast(context, String.format(msg, customAttrs.get(i).getName()));
                            return;
                        }
                        // Only attributes with at least one value go into customAttr, keyed by
                        // attribute id, with the values in a JSON array.
                        JSONArray valueArr = new JSONArray();
                        for (int j = 0; j < customAttrValues.get(i).size(); j++) {
                            valueArr.put(customAttrValues.get(i).get(j));
                        }
                        if (valueArr.length() > 0) {
                            customAttrJson.put(customAttrs.get(i).getId(), valueArr);
                        }
                    }
                }
                registerJson.put("type", 0);
                if (!TextUtils.isEmpty(tel)) {
                    registerJson.put("phone", tel);
                }
                if (!TextUtils.isEmpty(password)) {
                    // The password is sent as its MD5 encoding, never as typed.
                    registerJson.put("password", Md5.encode(password));
                }
                if (!TextUtils.isEmpty(code)) {
                    registerJson.put("code", code);
                }
                if (!TextUtils.isEmpty(customAttrJson.toString())) {
                    registerJson.put("customAttr", customAttrJson);
                }


            } catch (Exception e) {
                // A JSON error is only printed. The request below still goes out with whatever
                // fields were added before the error.
                e.printStackTrace();
            }

            // The typed phone number is handed to RegisterCallback along with the request.
            ProductApiManager.getInstance().registerOrLogin(null, registerJson, new RegisterCallback(this, tel));
        }
    }

    /**
     * Builds an Address from the footer inputs and zoneCode and posts it under the current account
     * id. The same Address object is handed to SaveAddressCallback.
     */
    final void saveAddress() {
        String name = addressNameInput.getText().toString();
        String tel = addressTelInput.getText().toString();
        String street = addressStreetInput.getText().toString();
        Address address = new Address();
        address.setName(name);
        address.setTel(tel);
        address.setStreet(street);
        address.setZoneCode(zoneCode);
        String userId = AccountManager.getInstance().getAccountId(context);
        CommonApiManager.getInstance().addAddress(userId, address, new SaveAddressCallback(this, address));
    }

    /**
     * Returns true when there is an error, after a toast for the first failed check in this order:
     * name, phone, street, phone format, area. Returns false only when all pass.
     */
    private boolean validateAddressInput() {
        boolean error = true;
        String name = addressNameInput.getText().toString();
        String tel = addressTelInput.getText().toString();
        String street = addressStreetInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(
                    this,
                    String.format(
                            getString(R.string.activity_update_address_empty),
                            getString(R.string.activity_add_address_name)));
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(
                    this,
                    String.format(
                            getString(R.string.activity_update_address_empty),
                            getString(R.string.activity_add_address_tel)));
        } else if (TextUtils.isEmpty(street)) {
            ToastUtils.showToast(
                    this,
                    String.format(
                            getString(R.string.activity_update_address_empty),
                            getString(R.string.activity_add_address_address)));
        } else if (!RegexValidator.isMobileNumber(tel)) {
            ToastUtils.showToast(this, R.string.activity_update_address_tel_error);
        } else if (zoneCode == 0) {
            ToastUtils.showToast(this, R.string.activity_update_address_zone_error);
        } else {
            error = false;
        }
        return error;
    }

    final void showAddressDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomizeDialog);
        dialog.setContentView(R.layout.mcommon_dialog_address);
        View root = dialog.findViewById(R.id.dialog_layout);
        root.setOnTouchListener(new AddressDialogTouchListener(this, dialog));

        View done = dialog.findViewById(R.id.done);
        done.setOnClickListener(new AddressDialogDoneListener(this, dialog));
        provinceWheel = (WheelView) dialog.findViewById(R.id.provinceView);
        cityWheel = (WheelView) dialog.findViewById(R.id.cityView);
        districtWheel = (WheelView) dialog.findViewById(R.id.districtView);
        // Each wheel shows seven rows at a time.
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);

        // Loads the provinces, the cities of the first province and the districts of the first
        // city, so the wheels have data before their names are read.
        provinces = areaDao.getProvinces(database);
        if (provinces.size() > 0) {
            selectedProvince = provinces.get(0).name;
            cities = areaDao.getCities(database, provinces.get(0).code);
        }
        if (cities.size() > 0) {
            districts = areaDao.getDistricts(database, cities.get(0).code);
        }


        //初始化数据
        provinceAdapter = new ProvinceAdapter(this, provinces);
        provinceAdapter.setTextGravity(centerGravity);
        provinceWheel.setViewAdapter(provinceAdapter);

        // Reads the names at each wheel's current item. updateCityWheel then rebuilds cities and
        // districts for the current province and resets both lower wheels to the first row.
        selectedProvince = provinces.get(provinceWheel.getCurrentItem()).name;
        selectedCity = cities.get(cityWheel.getCurrentItem()).name;
        selectedDistrict = districts.get(districtWheel.getCurrentItem()).name;
        updateCityWheel();
        updateDistrictWheel();
        dialog.show();
    }

    /**
     * Re-queries districts for the current city, or clears them when there are no cities. It then
     * installs a fresh adapter and selects the first district, or an empty name when there is
     * none.
     */
    private void updateDistrictWheel() {
        int pCurrent = cityWheel.getCurrentItem();
        if (cities.size() > 0) {
            districts = areaDao.getDistricts(database, cities.get(pCurrent).code);
        } else {
            districts.clear();
        }
        districtAdapter = new DistrictAdapter(this, districts);
        districtAdapter.setTextGravity(centerGravity);
        districtWheel.setViewAdapter(districtAdapter);
        if (districts.size() > 0) {
            selectedDistrict = districts.get(0).name;
            districtWheel.setCurrentItem(0);
        } else {
            selectedDistrict = "";
        }
    }

    /**
     * Re-queries cities for the current province and resets the city wheel. It ends by refreshing
     * districts, so the three wheels never show rows from different parents.
     */
    private void updateCityWheel() {
        int provinceIndex = provinceWheel.getCurrentItem();
        if (provinces.size() > 0) {
            cities = areaDao.getCities(database, provinces.get(provinceIndex).code);
        } else {
            cities.clear();
        }
        cityAdapter = new CityAdapter(this, cities);
        cityAdapter.setTextGravity(centerGravity);
        cityWheel.setViewAdapter(cityAdapter);
        if (cities.size() > 0) {
            cityWheel.setCurrentItem(0);
            selectedCity = cities.get(0).name;
        } else {
            selectedCity = "";
        }
        updateDistrictWheel();
    }

    /**
     * Request code 101 must match the case in onRequestPermissionsResult, which opens the photo
     * dialog once permission is granted.
     */
    final void checkStoragePermission() {
        int permission = ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.pro_fragment_account_permission_rationale),
                    101);
        } else {
            showPhotoDialog();
        }
    }

    /**
     * The dialog is built on first use and reused afterwards. Its two buttons start the camera and
     * gallery flows.
     */
    private void showPhotoDialog() {
        if (uploadPhotoDialog == null) {
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.mproduct_dialog_upload_photo, null, false);
            dialogView.findViewById(R.id.dialog_take_pic).setOnClickListener(new TakePicListener(this));
            dialogView.findViewById(R.id.dialog_pick_pic).setOnClickListener(new PickPicListener(this));

            uploadPhotoDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.pro_activity_require_info_dialog_upload_title)
                    .setView(dialogView)
                    .create();
        }
        uploadPhotoDialog.show();
    }

    /**
     * Names a file in the external storage root from the current time in milliseconds. The file
     * itself is not created here.
     */
    final File createTempImageFile() {
        return new File(Environment.getExternalStorageDirectory(), "tmp_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Each crop writes to a fresh file and forces a square result. The result returns as
     * Crop.REQUEST_CROP.
     */
    private void startCrop() {
        cropOutputUri = Uri.fromFile(createTempImageFile());
        Crop.of(cropSourceUri, cropOutputUri).asSquare().start(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change refreshes cities, which in turn refreshes districts. A city change
        // refreshes only districts. A district change only records the name.
        if (wheel == provinceWheel) {
            selectedProvince = provinces.get(newValue).name;
            updateCityWheel();
        }
        if (wheel == cityWheel) {
            selectedCity = cities.get(newValue).name;
            updateDistrictWheel();
        }
        if (wheel == districtWheel) {
            selectedDistrict = districts.get(newValue).name;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery copy is deleted as soon as any crop result returns, before the result code
        // is checked, so a cancelled crop does not leave it behind.
        if (requestCode == Crop.REQUEST_CROP && pickTempFile != null) {
            pickTempFile.delete();
            pickTempFile = null;
        }
        // Every branch below, including the address picker result, runs only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 1 crops straight from cropSourceUri.
            case 1: {
                startCrop();
                break;
            }

            case 2: {
                Uri uri = data.getData();
                try {
                    // The gallery image is decoded and rewritten as a JPEG at quality 100, so the
                    // crop screen always works on a local file.
                    Bitmap bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    File file = createTempImageFile();

                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                        fos.flush();
                    } finally {
                        fos.close();
                    }

                    // Remembering the copy lets the Crop.REQUEST_CROP result delete it later.
                    pickTempFile = file;
                    cropSourceUri = Uri.fromFile(file);
                    startCrop();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(this, e.getLocalizedMessage());
                }
                break;
            }

            case Crop.REQUEST_CROP: {
                ToastUtils.log("mCropOutputUri : " + cropOutputUri);
                // Reads the cropped file, uploads its bytes, then deletes it whether or not any
                // bytes were read.
                File file = new File(cropOutputUri.getPath());
                final byte[] bytes = FileBytesUtils.readBytes(file);
                uploadFile(bytes);
                file.delete();
                break;
            }
            default: {
                break;
            }
        }

        if (requestCode == 10) {
            if (data.getExtras() != null) {
                selectedAddress = (Address) data.getExtras().getSerializable("intent_address_key");
                productAdapter.setAddress(selectedAddress);
                String result = String.valueOf(selectedAddress.getZoneCode());
                com.ixdelin.mobile.module.common.util.AddressDbHelper dbHelper = com.ixdelin.mobile.module.common.util.AddressDbHelper.getInstance(this);
                SQLiteDatabase database = dbHelper.getDatabase();
                // A six-digit zone code is looked up in the area database, and the area name is
                // shown before the street. Any other length shows the street alone.
                if (result.length() == 6) {
                    inputAddressView.setText(dbHelper.getAreaName(database, result) + selectedAddress.getStreet());
                } else {
                    inputAddressView.setText(selectedAddress.getStreet());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_confirm_input_address) {
            Intent i = new Intent(this, AddressActivity.class);
            i.putExtra("intent_choose_key", true);
            startActivityForResult(i, 10);
        } else if (v.getId() == R.id.order_confirm_pay_type_area) {
            if (payChoosable) {
                // The chooser preselects the current option: index 1 for online, otherwise index 0
                // for on delivery.
                boolean isOnlinePay = payTypeView.getText().toString().equals(getString(R.string.activity_order_confirm_pay_online));
                CharSequence[] items = {getString(R.string.activity_order_confirm_pay_reach),
                        getString(R.string.activity_order_confirm_pay_online)};
                new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                        .setTitle(R.string.activity_order_confirm_pay_choose)
                        .setSingleChoiceItems(items, isOnlinePay ? 1 : 0, new PayTypeClickListener(this))
                        .create()
                        .show();
            }
        } else if (v.getId() == R.id.order_confirm_remarks_rl) {
            // Opens the remarks dialog with the current remark, or empty when only the hint is
            // showing.
            String content = remarksView.getText().toString().equals(getString(R.string.activity_order_confirm_remarks_hint)) ? "" : remarksView.getText().toString();
            DialogUtil.showInputDialog(this, getString(R.string.remarks_dialog_title), getString(R.string.remarks_dialog_hint), content, new TextResultListener(this));
        } else if (v.getId() == R.id.order_confirm_receipt_rl) {
            // The receipt popup is created on first use and reused after that.
            if (receiptPopup == null) {
                receiptPopup = new ReceiptPopup(this, new RegionSelectListener(this));
            }
            receiptPopup.show();
        } else if (v.getId() == R.id.order_confirm_btn) {
            // With fast registration and no account id, the footer address must pass validation
            // before registration starts. The click then returns without committing any order.
            if (context.getResources().getInteger(R.integer.fast_register) == 1) {
                String userId = AccountManager.getInstance().getAccountId(context);
                if (TextUtils.isEmpty(userId)) {
                    if (!validateAddressInput()) {
                        registerUser();
                    }
                    return;
                }
            }
            // An address is required only when some product needs post.
            if (needPost && null == selectedAddress) {
                ToastUtils.showToast(this, R.string.activity_order_confirm_no_address);
            } else {
                commitOrders();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the crop output path before the layout loads, so a crop result that arrives
        // after recreation can still find its file.
        if (savedInstanceState != null) {
            cropOutputUri = savedInstanceState.getParcelable("crop_output_uri");
        }
        setContentView(R.layout.mproduct_activity_order_confirm);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the verify-code countdown so it does not keep ticking after the screen is gone.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the crop output path so onCreate can restore it.
        outState.putParcelable("crop_output_uri", cropOutputUri);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // Request 101 opens the photo dialog only if permission was granted. A denial does
                // nothing more.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoDialog();
                }
                break;
            }

            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
