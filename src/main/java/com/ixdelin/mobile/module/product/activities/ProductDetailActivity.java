/*
 * Shows one product's detail screen and lets the user choose a variant, pick a delivery address,
 * favourite, share and add the product to the cart. onCreate reads the product id, builds the
 * views in initViews and then fires the comment, product and favourite requests while a progress
 * bar covers the content. Once mProduct is set, bindProduct fills the views and sets up the
 * variant state. That state is held in mSelectedList, mAttrTextList and mAttrContentList.
 * buildCustomAttrKey turns it into the matching ProductAttrs entry and a dotted id key, and the
 * key tells cart entries apart in CartStorage. The address dialog runs three cascading wheels
 * (province, city, district) filled from AddressDbHelper, and each upper wheel reloads the ones
 * below it.
 */
package com.ixdelin.mobile.module.product.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.models.FavorPost;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.AddressDbHelper;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ServerConfig;
import com.ixdelin.mobile.module.common.util.ShareUrlHelper;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.common.widget.ProductTagItem;
import com.ixdelin.mobile.module.common.widget.TagView;
import com.ixdelin.mobile.module.common.widget.ToggleImageButton;
import com.ixdelin.mobile.module.common.widget.wheel.OnWheelChangedListener;
import com.ixdelin.mobile.module.common.widget.wheel.WheelView;
import com.ixdelin.mobile.module.common.widget.wheel.adapter.CityAdapter;
import com.ixdelin.mobile.module.common.widget.wheel.adapter.DistrictAdapter;
import com.ixdelin.mobile.module.common.widget.wheel.adapter.ProvinceAdapter;
import com.ixdelin.mobile.module.common.widget.wheel.model.City;
import com.ixdelin.mobile.module.common.widget.wheel.model.District;
import com.ixdelin.mobile.module.common.widget.wheel.model.Province;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.adapter.CommentAdapter;
import com.ixdelin.mobile.module.product.adapter.ImagePagerAdapter;
import com.ixdelin.mobile.module.product.adapter.TermsInfoAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.Comment;
import com.ixdelin.mobile.module.product.models.CustomAttr;
import com.ixdelin.mobile.module.product.models.FreightPost;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.ProductAttrs;
import com.ixdelin.mobile.module.product.models.ProductData;
import com.ixdelin.mobile.module.product.models.TermsInfo;
import com.ixdelin.mobile.module.product.widget.FlowLayout;
import com.ixdelin.mobile.module.product.widget.NumberIndicator;
import com.ixdelin.mobile.module.product.widget.TermsItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick serves every tappable section and branches on the view id. The
 * OnWheelChangedListener role is used only by the three address wheels, which register this
 * activity in showAddressDialog.
 */
public class ProductDetailActivity extends ProductBaseActivity implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Read from the "id" intent extra in onCreate. It is used by the product, favour and comment
     * requests, by the comment adapter and by the share URL.
     */
    String productId;
    /**
     * The product being shown. addToCart is the only method here that checks it for null before
     * use.
     */
    Product mProduct;

    private Toolbar toolbar;
    private TextView mToolbarTitleText;
    private ViewPager viewPager;
    /**
     * Page counter over the image pager; bindIcons gives it the image count and a starting index.
     */
    NumberIndicator indicator;
    private TextView mTitle;
    private TextView mIntro;
    private TextView mPrice;
    private TextView mOriginPrice;
    private TextView mSellCount;
    private RelativeLayout mProductDetailLayout;
    private View cartLayout;
    private Button cartNumButton;
    private TextView addToCart;
    /**
     * contentScroll, bottomLayout and progressBar are toggled together: onCreate shows only the
     * progress bar until the product has loaded.
     */
    NestedScrollView contentScroll;
    LinearLayout bottomLayout;
    ProgressBar progressBar;
    private TextView mSerialNum;
    private TextView mStockText;
    private TextView labelText;

    private ImagePagerAdapter imageAdapter;

    private TextView mAttrTitle;
    private RelativeLayout mProductAttrLayout;
    /**
     * Text of the chosen value for each variant attribute, in attribute order; buildCustomAttrKey
     * compares this list with each ProductAttrs entry to find the chosen SKU.
     */
    ArrayList<String> mAttrTextList;
    /**
     * Display form "attributeName:value" for each chosen value, in the same order as
     * mAttrTextList; it feeds the attribute summary line and the cart entry's attrContent.
     */
    ArrayList<String> mAttrContentList;

    /**
     * For each attribute position, the index of the selected value inside that attribute's value
     * list; bindProduct starts every position at 0.
     */
    ArrayList<Integer> mSelectedList;
    /**
     * Quantity to add, starting at 1 in onCreate; addToCart adds it to an existing cart entry or
     * uses it as a new entry's count.
     */
    int mCount;

    /**
     * Stays null until the property dialog is first opened; refreshPriceStock uses that null check
     * to decide whether to update the dialog's price and stock views as well.
     */
    private TextView mDialogPrice;
    private TextView mDialogStock;
    /**
     * The SKU entry that matches the current selection, set as a side effect of
     * buildCustomAttrKey; when it is set, its price and stock override the product's own.
     */
    ProductAttrs mProductAttrs;

    private RecyclerView commentList;
    List<Comment> mComments = new ArrayList<>();
    com.ixdelin.mobile.module.product.adapter.CommentAdapter commentListAdapter;
    private RelativeLayout addressChoseLayout;
    private RelativeLayout deliverFeeLayout;
    TextView deliverHintText;
    TextView addressLabel;
    TextView addressText;
    TextView deliverMoney;
    TextView mCounterText;

    /**
     * The three wheels are reassigned each time the address dialog opens, so they always point at
     * the most recent dialog.
     */
    WheelView mProvinceView;
    private WheelView mCityView;
    WheelView mDistrictView;

    /**
     * Province, city and district rows from AddressDbHelper; the city and district lists are
     * replaced whenever a wheel above them changes.
     */
    List<Province> mProvinceList = new ArrayList<>();
    private List<City> mCityList = new ArrayList<>();
    List<District> mDistrictList = new ArrayList<>();

    /**
     * Names under the current wheel positions; a name is set to "" when its list comes back empty.
     */
    String mCurrentProvinceName;
    String mCurrentCityName;
    String mCurrentDistrictName;

    private ProvinceAdapter mProvinceAdapter;
    private ToggleImageButton addFavorIcon;
    private CityAdapter mCityAdapter;
    private DistrictAdapter mDistrictAdapter;
    private SQLiteDatabase mDatabase;
    private AddressDbHelper mAddressDbHelper;
    Context context;
    private final int gravity = Gravity.CENTER;

    /**
     * Zone code sent with the freight request in fetchFreight; it is package-visible and is not
     * assigned by the methods in this class.
     */
    int zoneCode;
    RelativeLayout addFavorLayout;
    private TextView addFavorTv;
    /**
     * Server id of the existing favourite, passed to deleteFavor by removeFavor.
     */
    String favorId;
    private TagView tagView;
    private String userId;

    private ImageButton shareButton;
    /**
     * Text of the corner label picked in bindProduct, copied into new cart entries as their label;
     * it stays null when the subscript code is not 1 to 4.
     */
    private String subscriptLabel;
    /**
     * Rebuilt in every onResume so that it carries the current user id; shareProduct sends it.
     */
    String shareUrl;
    private RelativeLayout termsLayout;
    private LinearLayout termsInfoList;
    /**
     * Parsed from the product's customService JSON in bindProduct; the inline list shows at most
     * three titles, while showTermsDialog shows them all.
     */
    private List<TermsInfo> termsInfos = new ArrayList<>();
    private RelativeLayout customerServiceLayout;

    /**
     * Builds one titled row of tappable value chips for a single attribute and appends it to the
     * dialog container. Each chip's AttrValueClickListener gets the flow layout, the attribute and
     * its position, so it knows which mSelectedList slot to work on.
     */
    private void addAttrFlow(LinearLayout container, final CustomAttr attr, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout attrView = (LinearLayout) inflater.inflate(R.layout.mproduct_view_flow, null);
        TextView title = (TextView) attrView.findViewById(R.id.flow_title);
        title.setText(attr.getText());
        FlowLayout flowLayout = (FlowLayout) attrView.findViewById(R.id.flow_layout);
        for (int i = 0; i < attr.getVal().size(); i++) {
            final TextView tv = (TextView) inflater.inflate(R.layout.mproduct_view_attr, flowLayout, false);
            tv.setText(attr.getVal().get(i).getVal());
            tv.setOnClickListener(new AttrValueClickListener(this, flowLayout, position, attr));
            flowLayout.addView(tv);
        }
        // Marks the chip already chosen for this position as selected, so mSelectedList must have
        // an entry for the position and that index must be within the attribute's value count.
        flowLayout.getChildAt(mSelectedList.get(position)).setSelected(true);
        container.addView(attrView);
    }

    /**
     * Hides the intro when the description is empty, and hides the address, freight and
     * delivery-hint rows when the product needs no posting. The calls only ever hide views and
     * never show them again.
     */
    final void hideUnavailableSections(Product data) {
        if (TextUtils.isEmpty(data.getDescription())) {
            mIntro.setVisibility(View.GONE);
        }
        if (!data.isNeedPost()) {
            addressChoseLayout.setVisibility(View.GONE);
            deliverFeeLayout.setVisibility(View.GONE);
            deliverHintText.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the name, this sends the getProduct request for the product record and hands the
     * reply to ProductLoadCallback.
     */
    private void loadComments(String productId) {
        ProductApiManager.getInstance().getProduct(productId, new ProductLoadCallback(this));
    }

    /**
     * Wraps each tag in a ProductTagItem coloured with color_primary and hands the whole list to
     * the TagView with a single-space separator.
     */
    private void showTags(List<String> tags) {
        List<ProductTagItem> tagViewItems = new ArrayList<>();
        for (String tag : tags) {
            tagViewItems.add(new ProductTagItem(tag, getResources().getColor(R.color.color_primary)));
        }
        tagView.setTags(tagViewItems, " ");
    }

    /**
     * Keeps the toggle icon and its caption in step: when checked, the caption reads as already
     * favoured; otherwise it offers to favour.
     */
    final void setFavorState(boolean isFavored) {
        if (isFavored) {
            addFavorIcon.setChecked(true);
            addFavorTv.setText(getString(R.string.activity_detail_already_fav));
        } else {
            addFavorIcon.setChecked(false);
            addFavorTv.setText(getString(R.string.activity_detail_fav));
        }
    }

    /**
     * Creates a new pager adapter over the product's icon URLs and resets the indicator to the URL
     * count, with 1 as its starting index.
     */
    private void bindIcons(Product data) {
        List<String> urls = data.getIcons();
        imageAdapter = new ImagePagerAdapter(this, urls);
        viewPager.setAdapter(imageAdapter);
        indicator.setItemCount(urls.size());
        indicator.setIndex(1);
    }

    /**
     * Despite the name, this sends the getFavors request for this user and product and hands the
     * reply to FavorsCallback.
     */
    private void loadProductDetail(String productId) {
        ProductApiManager.getInstance().getFavors(userId, productId, new FavorsCallback(this));
    }

    /**
     * Looks up and wires every view on the detail layout, and also starts the latest-comment
     * request. It reads productId, so onCreate must set that field before calling it.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarTitleText = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mToolbarTitleText.setText(R.string.activity_product_detail_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ProductDetailBackClickListener(this));

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicator = (NumberIndicator) findViewById(R.id.indicator);
        mTitle = (TextView) findViewById(R.id.title);
        mIntro = (TextView) findViewById(R.id.intro);
        mPrice = (TextView) findViewById(R.id.price);
        mOriginPrice = (TextView) findViewById(R.id.originPrice);
        mSellCount = (TextView) findViewById(R.id.sell_count);
        cartLayout = findViewById(R.id.cart_layout);
        cartNumButton = (Button) findViewById(R.id.cart_num);
        mProductDetailLayout = (RelativeLayout) findViewById(R.id.product_detail_layout);
        addToCart = (TextView) findViewById(R.id.add_to_cart);
        contentScroll = (NestedScrollView) findViewById(R.id.content);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        mSerialNum = (TextView) findViewById(R.id.serial_num);
        mStockText = (TextView) findViewById(R.id.stock);
        labelText = (TextView) findViewById(R.id.product_label);

        mOriginPrice.setPaintFlags(mOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        mProductDetailLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        addToCart.setOnClickListener(this);

        registerPageListener();

        cartNumButton.setVisibility(View.GONE);
        shareButton = (ImageButton) findViewById(R.id.toolbar_share);
        shareButton.setOnClickListener(this);

        addFavorLayout = (RelativeLayout) findViewById(R.id.add_favor);
        addFavorTv = (TextView) findViewById(R.id.add_favor_tv);
        addFavorIcon = (ToggleImageButton) findViewById(R.id.add_favor_icon);
        customerServiceLayout = (RelativeLayout) findViewById(R.id.customer_service);

        addFavorLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);

        // The customer-service entry is shown only when the integer resource "support" is below
        // 1000; otherwise it keeps its layout visibility.
        if (getResources().getInteger(R.integer.support) < 1000) {
            customerServiceLayout.setVisibility(View.VISIBLE);
        }

        termsLayout = (RelativeLayout) findViewById(R.id.terms_layout);
        termsLayout.setOnClickListener(this);
        termsInfoList = (LinearLayout) findViewById(R.id.terms_info_list);

        mProductAttrLayout = (RelativeLayout) findViewById(R.id.propery_chose);
        mProductAttrLayout.setOnClickListener(this);
        mAttrTitle = (TextView) findViewById(R.id.attr_title);

        commentList = (RecyclerView) findViewById(R.id.product_comment_recyclerview);
        // Nested scrolling is turned off so the comment list scrolls as part of the outer
        // NestedScrollView instead of on its own.
        commentList.setNestedScrollingEnabled(false);
        commentList.setHasFixedSize(false);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps mComments, so anything later added to that list is what the comment
        // section shows once the adapter is notified.
        commentListAdapter = new CommentAdapter(mComments, productId, 0, this);
        commentList.setAdapter(commentListAdapter);
        ProductApiManager.getInstance().getLatestComment(productId, new CommentsCallback(this));

        tagView = (TagView) findViewById(R.id.tagview_layout);

        addressChoseLayout = (RelativeLayout) findViewById(R.id.address_chose);
        deliverFeeLayout = (RelativeLayout) findViewById(R.id.deliver_fee_layout);
        deliverHintText = (TextView) findViewById(R.id.deliver_hint);
        addressChoseLayout.setOnClickListener(this);
        addressText = (TextView) findViewById(R.id.address);
        addressLabel = (TextView) findViewById(R.id.address_label);
        deliverMoney = (TextView) findViewById(R.id.deliver_money);


    }

    /**
     * Registers a PageChangeListener tied to this activity on the image pager; it is called once
     * from initViews.
     */
    private void registerPageListener() {
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Fills every product section from mProduct and sets up the initial variant selection. It
     * assumes mProduct is already assigned and that the views from initViews exist.
     */
    final void bindProduct() {
        if (mProduct.getTag() == null || mProduct.getTag().size() == 0) {
            tagView.setVisibility(View.GONE);
        } else {
            showTags(mProduct.getTag());
        }
        mTitle.setText(mProduct.getTitle());

        // Prices are stored in cents and converted by DisplayUtils.centsToYuan before formatting;
        // replaceMoneyUnitInView then adjusts the currency unit inside the text.
        mPrice.setText(String.format(getApplicationContext().getString(R.string.activity_product_detail_price), DisplayUtils.centsToYuan(mProduct.getPrice())));
        DisplayUtils.replaceMoneyUnitInView(mPrice);
        mOriginPrice.setText(String.format(getApplicationContext().getString(R.string.activity_product_detail_unit_origin), DisplayUtils.centsToYuan(mProduct.getOriginalPrice())));
        DisplayUtils.replaceMoneyUnitInView(mOriginPrice);

        // An original price of 0 means there is nothing to strike through, so the row is hidden.
        if (mProduct.getOriginalPrice() == 0) {
            mOriginPrice.setVisibility(View.GONE);
        }

        // The displayed sales figure is the base count plus the real count; for example 100 and 5
        // show as 105.
        mSellCount.setText(String.format(context.getString(R.string.product_sell_count), mProduct.getBaseSaleCount() + mProduct.getSaleCount()));
        mSerialNum.setText(mProduct.getSerialNumber());
        // Stock is shown only when stockControl is 1. A stock of 0 also greys the add-to-cart
        // button and changes its text, while a positive stock restores the normal background and
        // text.
        if (mProduct.getStockControl() == 1) {
            if (mProduct.getStock() == 0) {
                mStockText.setText(R.string.product_no_stock);
                addToCart.setBackgroundColor(getResources().getColor(R.color.text_color_gray));
                addToCart.setText(getString(R.string.activity_detail_not_anymore));
            } else {
                mStockText.setText(String.format(getApplicationContext().getString(R.string.activity_product_detail_stock), mProduct.getStock()));
                addToCart.setBackgroundResource(R.drawable.bg_bottom);
                addToCart.setText(getString(R.string.activity_detail_add_to_cart));
            }
        } else {
            mStockText.setVisibility(View.GONE);
        }

        mIntro.setText(mProduct.getDescription());

        // Subscript codes 1 to 4 each choose a label text and colour (codes 3 and 4 share the same
        // colour). Any other code hides the label and leaves subscriptLabel unset.
        labelText.setVisibility(View.VISIBLE);
        switch (mProduct.getSubscript()) {
            case 1:
                labelText.setText(R.string.product_subscript_hot);
                labelText.setBackgroundColor(context.getResources().getColor(R.color.hot_sale));
                subscriptLabel = getString(R.string.product_subscript_hot);
                break;
            case 2:
                labelText.setText(R.string.product_subscript_panic);
                labelText.setBackgroundColor(context.getResources().getColor(R.color.scare_buying));
                subscriptLabel = getString(R.string.product_subscript_panic);
                break;
            case 3:
                labelText.setText(R.string.product_subscript_recommend);
                labelText.setBackgroundColor(context.getResources().getColor(R.color.special_offer));
                subscriptLabel = getString(R.string.product_subscript_recommend);
                break;
            case 4:
                labelText.setText(R.string.product_subscript_special);
                labelText.setBackgroundColor(context.getResources().getColor(R.color.special_offer));
                subscriptLabel = getString(R.string.product_subscript_special);
                break;
            default:
                labelText.setVisibility(View.GONE);
                break;
        }

        bindIcons(mProduct);

        // customService holds a JSON array that Gson parses into TermsInfo objects using the type
        // from TermsTypeToken; an empty array or an empty string hides the terms row.
        if (mProduct.getCustomService() != null && !TextUtils.isEmpty(mProduct.getCustomService())) {
            String customService = mProduct.getCustomService();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            termsInfos = gson.fromJson(customService, new TermsTypeToken(this).getType());
            if (termsInfos.size() > 0) {
                for (int i = 0; i < termsInfos.size(); i++) {
                    // Only indices 0, 1 and 2 are rendered inline, so a list of five shows three
                    // titles.
                    if (i > 2) {
                        break;
                    }
                    TermsItemView termsItemView = new TermsItemView(context);
                    termsItemView.setTitle(termsInfos.get(i).getTitle());
                    termsInfoList.addView(termsItemView);
                }
            } else {
                termsLayout.setVisibility(View.GONE);
            }

        } else {
            termsLayout.setVisibility(View.GONE);
        }

        //SKU属性(可选)
        List<ProductAttrs> attributes = mProduct.getCustomAttrs();
        // With no SKU combinations the attribute row is hidden and mProductAttrs stays null, so
        // price and stock come from the product itself.
        if (attributes == null || attributes.isEmpty()) {
            mProductAttrLayout.setVisibility(View.GONE);
        } else {
            mProductAttrLayout.setVisibility(View.VISIBLE);

            mSelectedList = new ArrayList<>();
            mAttrTextList = new ArrayList<>();
            mAttrContentList = new ArrayList<>();

            // The first combination supplies the starting choice: for each value it selects index
            // 0 and pairs the value with the attribute name at the same index. For example,
            // ["Red","L"] with attribute names Color and Size gives "Color:Red" and "Size:L".
            // getCustomAttr must therefore have at least as many entries as that combination.
            ProductAttrs initAttrs = attributes.get(0);
            for (String content : initAttrs.getAttrs()) {
                mSelectedList.add(0);
                mAttrTextList.add(content);
                mAttrContentList.add(mProduct.getCustomAttr().get(mAttrContentList.size()).getText() + ":" + content);
            }
            ToastUtils.log("mAttrTextList : " + mAttrTextList);
            ToastUtils.log("mAttrContentList : " + mAttrContentList);

            // The order matters: buildCustomAttrKey sets mProductAttrs from the lists just filled,
            // and refreshPriceStock reads mProductAttrs.
            refreshAttrText();
            buildCustomAttrKey();
            refreshPriceStock();
        }
    }

    /**
     * Shares the product title with the shareUrl built in the last onResume.
     */
    final void shareProduct() {
        ShareUrlHelper.requestAndShare(ProductDetailActivity.this, mProduct.getTitle(), shareUrl);
    }

    /**
     * Opens a bottom sheet whose recycler view lists every parsed terms entry, not just the three
     * shown inline.
     */
    private void showTermsDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.mproduct_bottom_sheet_dialog_recycler_view, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(new TermsInfoAdapter(this.context, termsInfos));
        dialog.setContentView(view);
        dialog.show();

    }


    /**
     * Adds the current product and variant to the local cart. If a cart entry with the same id and
     * variant key exists, its count grows by mCount; otherwise a new ProductData is built from the
     * product and the selected SKU. Either way the badge is then shown and refreshed.
     */
    final void addToCart() {
        if (mProduct != null) {
            // When both payment resources are 0, the only products that can be added are those
            // that allow integral exchange at scale 100; any other product shows a toast and
            // nothing is added.
            if (this.context.getResources().getInteger(R.integer.pay_on_line) == 0 && this.context.getResources().getInteger(R.integer.pay_on_delivery) == 0) {
                if (!(mProduct.isIntegralExchangePermit() && mProduct.getIntegralExchangeScale() == 100)) {
                    ToastUtils.showToast(this.context, R.string.activity_cart_not_support_integral);
                    return;
                }
            }
            CartStorage storage = CartStorage.getInstance(getApplicationContext());
            // findCartItem matches on both product id and variant key, so the same product in two
            // variants gives two separate cart entries.
            ProductData product = findCartItem();
            if (product != null) {
                product.setCount(product.getCount() + mCount);
                storage.updateItem(product);
                cartNumButton.setVisibility(View.VISIBLE);
                updateCartBadge();
            } else {
                String attrContent = "";
                int count = mCount;
                ProductData cartProduct = new ProductData();
                // A matched SKU's price wins over the product's base price, which is used only
                // when no variant was matched.
                if (mProductAttrs != null) {
                    cartProduct.setPrice(mProductAttrs.getPrice());
                    ToastUtils.log("mProductAttrs.getPrice() : " + mProductAttrs.getPrice());
                } else {
                    cartProduct.setPrice(mProduct.getPrice());
                }
                cartProduct.setId(mProduct.getId());

                // Joins the "name:value" strings with a full-width comma and then drops the
                // trailing one, so ["Color:Red","Size:L"] becomes "Color:Red，Size:L". With no
                // attributes the string stays empty and no attrContent is set.
                for (String text : mAttrContentList) {
                    attrContent += text + "，";
                }
                if (attrContent.length() > 0) {
                    attrContent = attrContent.substring(0, attrContent.length() - 1);
                    cartProduct.setTitle(mProduct.getTitle());
                    cartProduct.setAttrContent(attrContent);
                } else {
                    cartProduct.setTitle(mProduct.getTitle());
                }

                cartProduct.setCount(count);
                // The first icon URL becomes the cart thumbnail, so the product needs at least one
                // icon.
                cartProduct.setImageUrl(mProduct.getIcons().get(0));
                cartProduct.setOriginalPrice(mProduct.getOriginalPrice());
                cartProduct.setValid(mProduct.isValid());
                cartProduct.setStock(mProduct.getStock());
                cartProduct.setStockControl(mProduct.getStockControl());
                // The same key that findCartItem compares against, so the next add of this variant
                // merges into this entry.
                String customAttrKey = buildCustomAttrKey();
                cartProduct.setCustomAttrKey(customAttrKey);
                cartProduct.setIntegralExchangePermit(mProduct.isIntegralExchangePermit());
                cartProduct.setIntegralExchangeScale(mProduct.getIntegralExchangeScale());
                cartProduct.setLabel(subscriptLabel);
                cartProduct.setFreightId(mProduct.getFreightId());
                cartProduct.setChecked(true);
                cartProduct.setNeedPost(mProduct.isNeedPost());
                List<Product.Category> categories = mProduct.getCategories();
                if (categories != null && categories.size() > 0) {
                    List<String> laberCategories = new ArrayList<>();
                    for (Product.Category category : categories) {
                        laberCategories.add(category.getName());
                    }
                    cartProduct.setType(laberCategories);
                }
                // Selected values are joined with an ASCII comma and the trailing comma is
                // removed, so ["Red","L"] gives "Red,L"; an empty selection stores "".
                String attrText = "";
                for (String text : mAttrTextList) {
                    attrText += text + ",";
                }
                if (attrText.length() < 1) {
                    cartProduct.setAttrText("");
                } else {
                    cartProduct.setAttrText(attrText.substring(0, attrText.length() - 1));
                }
                storage.addItem(cartProduct);
                cartNumButton.setVisibility(View.VISIBLE);
                updateCartBadge();
            }
        }
    }

    /**
     * Returns the cart entry for this product id and current variant key, or null when there is
     * none. A stored null key counts as "", which matches products without variants. Each call to
     * buildCustomAttrKey here also refreshes mProductAttrs.
     */
    final ProductData findCartItem() {
        CartStorage storage = CartStorage.getInstance(getApplicationContext());
        if (storage.getItems() != null && !storage.getItems().isEmpty()) {
            List<ProductData> cartProducts = storage.getItems();
            for (ProductData product : cartProducts) {
                if (product.getId().equals(mProduct.getId()) && buildCustomAttrKey().equals(product.getCustomAttrKey() == null ? "" : product.getCustomAttrKey())) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Sums the counts of all cart entries, plays the bounce animation and shows the total. For
     * example, entries of 4 and 6 give 10, which is shown as "9+", while a total of 9 is shown as
     * "9".
     */
    private void updateCartBadge() {
        int count = 0;
        for (ProductData product : CartStorage.getInstance(getApplicationContext()).getItems()) {
            count += product.getCount();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_bounce);
        cartNumButton.startAnimation(animation);
        if (count > 9) {
            cartNumButton.setText("9+");
        } else {
            cartNumButton.setText(String.valueOf(count));
        }

    }


    /**
     * Accounts for which isAccountType4 is true get a sign-in prompt whose confirm button runs
     * SignInConfirmListener. Other accounts send an addFavor request for this product.
     */
    private void addFavor() {
        if (AccountManager.getInstance().isAccountType4(getApplicationContext())) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setMessage(getString(R.string.activity_product_detail_need_sign_in))
                    .setPositiveButton(getString(R.string.confirm), new SignInConfirmListener(this))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .create().show();
        } else {
            // The favour control is disabled before the request, so taps made while the request is
            // running start no second one.
            addFavorLayout.setEnabled(false);
            // The product id is sent as an int, so an id that is not numeric makes parseInt throw
            // NumberFormatException.
            FavorPost favorPost = new FavorPost(Integer.parseInt(mProduct.getId()), 1, "");
            ProductApiManager.getInstance().addFavor(userId, favorPost, new AddFavorCallback(this));

        }
    }

    /**
     * Disables the favour control and asks the server to delete the favourite stored under
     * favorId.
     */
    private void removeFavor() {
        addFavorLayout.setEnabled(false);
        ProductApiManager.getInstance().deleteFavor(userId, favorId, new DeleteFavorCallback(this));
    }

    /**
     * Plays a 300 ms accelerating full turn on the favour icon, followed by a 300 ms overshooting
     * scale from 0.2 to 1 on both axes, about 600 ms in total. FavorAnimatorListener is attached
     * to the Y scale, so it sees the end of the last step.
     */
    final void animateFavor() {
        AnimatorSet animatorSet = new AnimatorSet();

        //rotation
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(addFavorIcon, "rotation", 0f, 360f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(new AccelerateInterpolator());

        //bounce
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(addFavorIcon, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(new OvershootInterpolator());

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(addFavorIcon, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(new OvershootInterpolator());
        bounceAnimY.addListener(new FavorAnimatorListener(this));

        animatorSet.play(rotationAnim);
        // The X and Y scale animations run together and start only after the rotation finishes.
        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.start();
    }

    /**
     * Opens the variant picker: product image, SKU price and stock, one chip row per attribute and
     * a quantity row. Its buttons are wired to DialogAddListener and DialogBuyListener.
     */
    private void showPropertyDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomizeDialog);
        dialog.setContentView(R.layout.mproduct_layout_property_chose);
        dialog.findViewById(R.id.dialog_layout).setOnTouchListener(new DialogTouchListener(this, dialog));
        dialog.findViewById(R.id.dialog_add_btn).setOnClickListener(new DialogAddListener(this));
        dialog.findViewById(R.id.dialog_buy_btn).setOnClickListener(new DialogBuyListener(this));
        ImageView iconImage = (ImageView) dialog.findViewById(R.id.dialog_product_image);
        // Assigning these makes later refreshPriceStock calls update the dialog as well as the
        // main screen.
        mDialogPrice = (TextView) dialog.findViewById(R.id.dialog_product_price);
        mDialogStock = (TextView) dialog.findViewById(R.id.dialog_stock_control);
        com.squareup.picasso.Picasso.with(context).load(ImageUrlUtils.getUrl(mProduct.getCoverIcon()))
                .placeholder(R.mipmap.def_item).into(iconImage);
        refreshPriceStock();

        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.dialog_flow_container);
        // position is the attribute's index and is what links each chip row to its slot in
        // mSelectedList.
        int position = 0;
        for (CustomAttr attr : mProduct.getCustomAttr()) {
            addAttrFlow(container, attr, position);
            position++;
        }

        // The quantity row is appended after every attribute row; MinusClickListener and
        // PlusClickListener change the count, and mCounterText is the view that shows it.
        RelativeLayout countLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.mproduct_view_flow_count, null);
        ImageButton minusImage = (ImageButton) countLayout.findViewById(R.id.minus_btn);
        ImageButton addImage = (ImageButton) countLayout.findViewById(R.id.add_btn);

        mCounterText = (TextView) countLayout.findViewById(R.id.product_count);
        mCounterText.setText(String.valueOf(mCount));
        minusImage.setOnClickListener(new MinusClickListener(this));
        addImage.setOnClickListener(new PlusClickListener(this));
        container.addView(countLayout);

        dialog.show();
        // Refreshes the "attributes, quantity" summary on the main screen after the dialog is
        // shown.
        refreshAttrText();
    }

    /**
     * Goes through addToCart and then opens CartActivity. When both payment resources are 0, it
     * first requires integral exchange at scale 100 and shows a toast instead of opening the cart.
     */
    final void buyNow() {
        //当在线支付和货到付款均为0,并且不支持全额积分换购时,不再购买
        if (!(this.context.getResources().getInteger(R.integer.pay_on_line) == 0 && this.context.getResources().getInteger(R.integer.pay_on_delivery) == 0)) {
            addToCart();
            startActivity(new Intent(context, CartActivity.class));

        } else {
            if (!(mProduct.isIntegralExchangePermit() && mProduct.getIntegralExchangeScale() == 100)) {
                ToastUtils.showToast(context, R.string.activity_cart_not_support_integral);
            } else {
                addToCart();
                startActivity(new Intent(context, CartActivity.class));
            }
        }
    }

    /**
     * Joins the "name:value" strings with a full-width comma, removes the last character and
     * appends the quantity and unit. For example, ["Color:Red"] with mCount 2 gives "Color:Red，2"
     * followed by the unit string. mAttrContentList is expected to be non-empty here.
     */
    final void refreshAttrText() {
        String attrName = "";
        for (String name : mAttrContentList) {
            attrName += name + "，";
        }
        mAttrTitle.setText(attrName.substring(0, attrName.length() - 1) + "，" + mCount + getString(R.string.activity_product_detail_unit));
    }

    /**
     * Finds the SKU entry whose values equal the current selection and returns its ids joined with
     * dots. For example, a selection of ["Red","L"] that matches an entry with ids ["3","7"] gives
     * "3.7" and sets mProductAttrs to that entry.
     */
    final String buildCustomAttrKey() {
        String text = "";

        for (String name : mAttrTextList) {
            text += name + ",";
        }

        // Products without SKU combinations always get the empty key, and mProductAttrs is left as
        // it was.
        if (mProduct.getCustomAttrs() == null || mProduct.getCustomAttrs().size() == 0) {
            return "";
        } else {
            String key = "";
            text = text.substring(0, text.length() - 1);

            ProductAttrs dumpAttrs = new ProductAttrs();
            dumpAttrs.setAttrs(mAttrTextList);

            ToastUtils.log("text : " + text);

            // The lookup goes through List.indexOf, so it relies on ProductAttrs.equals to compare
            // a probe object that carries only the selected values.
            int index = mProduct.getCustomAttrs().indexOf(dumpAttrs);
            if (index >= 0 && index < mProduct.getCustomAttrs().size()) {
                mProductAttrs = mProduct.getCustomAttrs().get(index);
                ToastUtils.log("mProductAttrs : " + mProductAttrs);

                String joinedIds = "";
                // With no match, index is -1, mProductAttrs keeps its previous value and the
                // method returns the empty key.
                for (String id : mProductAttrs.getIds()) {
                    joinedIds += id + ".";
                }
                key = joinedIds.substring(0, joinedIds.length() - 1);


            }
            return key;
        }
    }

    /**
     * Shows the matched SKU's price and stock on the main screen, and in the dialog once the
     * dialog has been opened. It reads mProductAttrs without a check, so it should run only after
     * buildCustomAttrKey has found a match.
     */
    final void refreshPriceStock() {
        // The dialog hides its stock view when stockControl is not 1, but the main stock text is
        // always updated from the SKU's stock.
        if (mDialogPrice != null) {
            mDialogPrice.setText(String.format(getApplicationContext().getString(R.string.activity_product_detail_price), DisplayUtils.centsToYuan(mProductAttrs.getPrice())));
            DisplayUtils.replaceMoneyUnitInView(mDialogPrice);
            if (mProduct.getStockControl() == 1) {
                if (mProductAttrs.getStock() == 0) {
                    mDialogStock.setText(R.string.product_no_stock);
                } else {
                    mDialogStock.setText(String.format(getApplicationContext().getString(R.string.activity_product_detail_stock), mProductAttrs.getStock()));
                }
            } else {
                mDialogStock.setVisibility(View.GONE);
            }

        }
        mPrice.setText(String.format(getApplicationContext().getString(R.string.activity_product_detail_price), DisplayUtils.centsToYuan(mProductAttrs.getPrice())));
        DisplayUtils.replaceMoneyUnitInView(mPrice);

        if (mProductAttrs.getStock() == 0) {
            mStockText.setText(R.string.product_no_stock);
        } else {
            mStockText.setText(String.format(getApplicationContext().getString(R.string.activity_product_detail_stock), mProductAttrs.getStock()));
        }

    }

    /**
     * Requests the freight fee for one unit of this product to zoneCode, with express set to 0;
     * the reply goes to FreightCallback.
     */
    final void fetchFreight() {
        FreightPost post = new FreightPost();
        post.setExpress(0);
        post.setZoneCode(zoneCode);

        FreightPost.Item item = new FreightPost.Item();
        item.setCount(1);
        item.setProductId(mProduct.getId());
        ArrayList<FreightPost.Item> items = new ArrayList<>();
        items.add(item);

        post.setItems(items);

        ProductApiManager.getInstance().calcFee(post, new FreightCallback(this));
    }

    /**
     * Opens the address picker with three linked wheels, each showing 7 rows. It loads the
     * provinces and preloads the cities of the first province and the districts of that first
     * city. AddressConfirmClickListener handles the done button.
     */
    private void showAddressDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomizeDialog);
        dialog.setContentView(R.layout.mproduct_dialog_address);
        dialog.findViewById(R.id.dialog_layout).setOnTouchListener(new DetailAddressDialogTouchListener(this, dialog));
        dialog.findViewById(R.id.done).setOnClickListener(new AddressConfirmClickListener(this, dialog));

        mProvinceView = (WheelView) dialog.findViewById(R.id.provinceView);
        mCityView = (WheelView) dialog.findViewById(R.id.cityView);
        mDistrictView = (WheelView) dialog.findViewById(R.id.districtView);

        mProvinceView.setVisibleItems(7);
        mCityView.setVisibleItems(7);
        mDistrictView.setVisibleItems(7);

        mProvinceView.addChangingListener(this);
        mCityView.addChangingListener(this);
        mDistrictView.addChangingListener(this);

        mAddressDbHelper = AddressDbHelper.getInstance(this);
        mDatabase = mAddressDbHelper.getDatabase();

        // Preloading here gives mCityList and mDistrictList content before the current names are
        // read a few lines below.
        mProvinceList = mAddressDbHelper.getProvinces(mDatabase);
        if (mProvinceList.size() > 0) {
            mCurrentProvinceName = mProvinceList.get(0).name;
            mCityList = mAddressDbHelper.getCities(mDatabase, mProvinceList.get(0).code);
        }
        if (mCityList.size() > 0) {
            mDistrictList = mAddressDbHelper.getDistricts(mDatabase, mCityList.get(0).code);
        }

        mProvinceAdapter = new ProvinceAdapter(this, mProvinceList);
        mProvinceAdapter.setGravity(gravity);
        mProvinceView.setViewAdapter(mProvinceAdapter);

        // Reads the names under each wheel's current item, so each list needs an element at that
        // index.
        mCurrentProvinceName = mProvinceList.get(mProvinceView.getCurrentItem()).name;
        mCurrentCityName = mCityList.get(mCityView.getCurrentItem()).name;
        mCurrentDistrictName = mDistrictList.get(mDistrictView.getCurrentItem()).name;


        // updateProvinceWheel reloads the cities and then the districts for the selected province,
        // and gives the city and district wheels their adapters.
        updateProvinceWheel();
        updateCityWheel();
        dialog.show();

    }

    /**
     * Reloads the districts for the selected city, installs a new adapter and moves the district
     * wheel to its first row. When there are no cities, the district list is cleared and the name
     * becomes "".
     */
    private void updateCityWheel() {
        int index = mCityView.getCurrentItem();
        if (mCityList.size() > 0) {
            mDistrictList = mAddressDbHelper.getDistricts(mDatabase, mCityList.get(index).code);
        } else {
            mDistrictList.clear();
        }

        mDistrictAdapter = new DistrictAdapter(this, mDistrictList);
        mDistrictAdapter.setGravity(gravity);
        mDistrictView.setViewAdapter(mDistrictAdapter);
        if (mDistrictList.size() > 0) {
            mCurrentDistrictName = mDistrictList.get(0).name;
            mDistrictView.setCurrentItem(0);
        } else {
            mCurrentDistrictName = "";
        }
    }

    /**
     * Reloads the cities for the selected province and moves the city wheel to row 0. It then
     * calls updateCityWheel, so any province change also resets the districts.
     */
    private void updateProvinceWheel() {
        int index = mProvinceView.getCurrentItem();
        if (mProvinceList.size() > 0) {
            mCityList = mAddressDbHelper.getCities(mDatabase, mProvinceList.get(index).code);
        } else {
            mCityList.clear();
        }

        mCityAdapter = new CityAdapter(this, mCityList);
        mCityAdapter.setGravity(gravity);

        mCityView.setViewAdapter(mCityAdapter);

        if (mCityList.size() > 0) {
            mCityView.setCurrentItem(0);
            mCurrentCityName = mCityList.get(0).name;
        } else {
            mCurrentCityName = "";
        }

        // Keeps the cascade complete: the district wheel always belongs to the city now selected.
        updateCityWheel();

    }

    /**
     * Records the name under the wheel that moved. A province move reloads cities and districts, a
     * city move reloads districts, and a district move only records its name.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mProvinceView) {
            mCurrentProvinceName = mProvinceList.get(newValue).name;
            updateProvinceWheel();
        }
        if (wheel == mCityView) {
            mCurrentCityName = mCityList.get(newValue).name;
            updateCityWheel();
        }
        if (wheel == mDistrictView) {
            mCurrentDistrictName = mDistrictList.get(newValue).name;
        }
    }

    /**
     * Routes each tap by view id: detail page, cart, add to cart, favour toggle, customer service,
     * share menu, terms, variant dialog or address dialog.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.product_detail_layout) {
            Intent intent = new Intent(this, DetailWebviewActivity.class);
            intent.putExtra("content", mProduct.getDetail());
            startActivity(intent);
        } else if (view.getId() == R.id.cart_layout) {
            Intent intent = new Intent(this, CartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (view.getId() == R.id.add_to_cart) {
            // Under stock control, the SKU stock is used when a variant is matched and the product
            // stock otherwise. A stock of 0 shows a toast; an existing cart entry whose count has
            // already reached the stock shows the "no more" toast. For example, with stock 3, an
            // entry of 2 is added to, while an entry of 3 is refused.
            if (mProduct.getStockControl() == 1) {
                if (mProductAttrs != null) {
                    if (mProductAttrs.getStock() == 0) {
                        ToastUtils.showToast(this, R.string.product_no_stock);
                    } else {
                        if (findCartItem() == null || findCartItem().getCount() < mProductAttrs.getStock()) {
                            addToCart();
                        } else {
                            ToastUtils.showToast(ProductDetailActivity.this, R.string.activity_cart_no_more);
                        }
                    }

                } else {
                    if (mProduct.getStock() == 0) {
                        ToastUtils.showToast(this, R.string.product_no_stock);
                    } else {
                        if (findCartItem() == null || findCartItem().getCount() < mProduct.getStock()) {
                            addToCart();
                        } else {
                            ToastUtils.showToast(ProductDetailActivity.this, R.string.activity_cart_no_more);
                        }
                    }
                }
            } else {
                addToCart();
            }
        } else if (view.getId() == R.id.add_favor) {
            // The checked state of the icon decides the action: checked deletes the favourite,
            // unchecked adds one.
            if (addFavorIcon.isChecked()) {
                removeFavor();
            } else {
                addFavor();
            }
        } else if (view.getId() == R.id.customer_service) {
            try {
                Intent intent = new Intent();
                // Builds an "<app_id>://module.support.main" URI with the "ixdelin.action.goto"
                // action. Any exception from starting it, such as no activity handling the intent,
                // is caught and shows the server-error toast.
                Uri uri = Uri.parse(getString(R.string.app_id).concat("://module.support.main"));
                intent.setData(uri);
                intent.setAction("ixdelin.action.goto");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(context, R.string.server_error);
            }
        } else if (view.getId() == R.id.toolbar_share) {
            // The share menu is read by position: item 0 is copy, 1 is share to other, 2 is the
            // circle entry. The circle entry gets its title only when the "circle" integer
            // resource is below 1000 and is hidden otherwise.
            PopupMenu popup = new PopupMenu(this, view);
            popup.getMenuInflater().inflate(R.menu.mcommon_share, popup.getMenu());
            if (getResources().getInteger(R.integer.circle) < 1000) {
                String circle = getString(R.string.activity_main_tab_circle);
                MenuItem target = popup.getMenu().getItem(2);
                target.setTitle(String.format(getString(R.string.activity_share_to_circle), circle));
            } else {
                MenuItem target = popup.getMenu().getItem(2);
                target.setVisible(false);
            }

            MenuItem shareItem = popup.getMenu().getItem(1);
            shareItem.setTitle(getString(R.string.activity_share_to_other));

            MenuItem copyItem = popup.getMenu().getItem(0);
            copyItem.setTitle(getString(R.string.activity_share_copy_to_other));

            popup.setOnMenuItemClickListener(new ShareMenuListener(this));
            popup.show();
        } else if (view.getId() == R.id.terms_layout) {
            showTermsDialog();
        } else if (view.getId() == R.id.propery_chose) {
            showPropertyDialog();
        } else if (view.getId() == R.id.address_chose) {
            showAddressDialog();
        }

    }

    /**
     * Sets up the state that initViews reads (context, user id, product id, empty variant lists,
     * quantity 1), builds the views and then starts the product and favour requests with the
     * content hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_product_detail);
        context = this;
        userId = AccountManager.getInstance().getAccountId(context);
        // Must come before initViews, which gives productId to the comment adapter and to the
        // latest-comment request.
        productId = getIntent().getStringExtra("id");
        mAttrTextList = new ArrayList<>();
        mAttrContentList = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        mCount = 1;
        initViews();

        // Only the progress bar is visible until the loaded product is bound; the scroll content
        // and bottom bar stay hidden.
        progressBar.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        loadComments(productId);
        loadProductDetail(productId);

    }

    /**
     * Refreshes the cart badge each time the screen comes back, since the cart may have changed
     * elsewhere. The badge is hidden for an empty or null item list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<ProductData> productData = CartStorage.getInstance(getApplicationContext()).getItems();
        if (cartNumButton != null) {
            if (productData == null || productData.size() == 0) {
                cartNumButton.setVisibility(View.GONE);
            } else {
                cartNumButton.setVisibility(View.VISIBLE);
                updateCartBadge();
            }
        }
        // The share link is the H5 base URL plus app_id, "/product.html?productId=" and the id.
        // For example, productId 42 gives ".../product.html?productId=42", and a signed-in user 7
        // adds "&uid=7".
        shareUrl = ServerConfig.h5BaseUrl + getString(R.string.app_id) + "/product.html?productId=" + productId;
        // The account id is read again so that a sign-in made on another screen reaches both the
        // share link and later favour requests.
        userId = AccountManager.getInstance().getAccountId(context);

        if (!TextUtils.isEmpty(userId)) {
            shareUrl += "&uid=" + userId;
        }
    }

}
