/*
 * Collects an after-sale request for one order item and records every choice in a SaleService:
 * service type, refund type, quantity, receipt and test-report flags, description and up to five
 * photos. onCreate fills the order and account fields from the intent and AccountManager, then
 * initViews wires the listeners and writes the default choices. Pressing next opens
 * AfterSaleReturnActivity at once when no photos are chosen. Otherwise it shows a progress dialog
 * and runs an UploadRunnable thread; uploadFile and goToReturnActivityIfUploaded use uploadIndex
 * to open that screen only once every selected path is accounted for. Picking photos first checks
 * the storage read permission, and pickImages runs again after a grant.
 */
package com.ixdelin.mobile.module.account.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.LruCache;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.account.AccountColorResources;
import com.ixdelin.mobile.module.account.AccountDrawableResources;
import com.ixdelin.mobile.module.account.AccountIntegerResources;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.adapters.ServiceImageAdapter;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.Item;
import com.ixdelin.mobile.module.account.models.SaleService;
import com.ixdelin.mobile.module.common.multi_image_selector.MultiImageSelector;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ImageUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Acts as the click listener for every button and as the checked-change listener for both radio
 * groups, telling controls apart by view id.
 */
public class AfterSaleApplyDetailActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private Button btnBack;
    private Button btnChange;
    private Button btnFix;
    private Button btnReturnToBalance;
    private Button btnReturnByDiscuss;
    /**
     * Order item read from the "order_item" extra; its count is the upper bound for the quantity
     * to return.
     */
    private Item item;
    private TextView productCountView;
    private RadioButton hasReceiptRadio;
    private RadioButton noReceiptRadio;
    private RadioButton hasReportRadio;
    private RadioButton noReportRadio;
    private TextView returnHintView;
    private Drawable uncheckedDrawable;
    private Drawable checkedDrawable;
    private RelativeLayout returnTypeLayout;
    Context context;

    /**
     * The same list instance is given to the image adapter and the image selector. Its size is the
     * number of uploads that must finish before moving on.
     */
    ArrayList<String> selectedPaths;
    String[] pathArray;
    /**
     * Holds a small bitmap for each selected path so the grid adapter can show the chosen photos.
     */
    private LruCache<String, Bitmap> imageCache;

    private ServiceImageAdapter imageAdapter;
    private ProgressDialog progressDialog;
    /**
     * Number of photos handled so far, including those skipped for having no bytes; compared with
     * selectedPaths.size() to decide when to continue.
     */
    int uploadIndex;

    SaleService saleService;

    /**
     * When the system says a rationale should be shown, a dialog explains why; its OK button hands
     * off to PermissionRequestListener and Cancel only closes it. Otherwise the permission is
     * requested directly. Either way the grant comes back through onRequestPermissionsResult with
     * the same requestCode.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        boolean shouldShowRationale;
        shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

        if (shouldShowRationale) {
            new AlertDialog.Builder(this)
                    .setTitle(StringResourceIds.permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(StringResourceIds.permission_dialog_ok, new PermissionRequestListener(this, permission, requestCode))
                    .setNegativeButton(StringResourceIds.permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Non-empty bytes are sent through AccountRepository.uploadIcon with a callback that is given
     * the photo index. Null or empty bytes are counted as handled so that uploadIndex can still
     * reach the photo count and the dialog is dismissed.
     */
    final void uploadFile(byte[] bytes, int index) {
        if (bytes != null && bytes.length != 0) {
            ToastUtils.debug("start uploadFile");
            AccountRepository.getInstance().uploadIcon(bytes, new ApplyImageUploadCallback(this, index));
        } else {
            uploadIndex++;
            goToReturnActivityIfUploaded();
        }
    }

    /**
     * Scales and center-crops the bitmap to the screen size with ThumbnailUtils, then encodes it
     * as PNG. PNG is lossless, so the quality value of 100 has no effect.
     */
    byte[] bitmapToThumbnailBytes(Bitmap bitmap) {
        int thumbWidth = DisplayUtils.getScreenWidth(this);
        int thumbHeight = DisplayUtils.getScreenHeight(this);
        Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, thumbWidth, thumbHeight);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void initViews() {
        // set toolbar
        final Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.ac_activity_after_sale_apply_detail_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AfterSaleDetailBackListener(this));

        // set top item
        ImageView productIconView = (ImageView) findViewById(AccountViewIds.sale_product_icon);
        TextView productTitleView = (TextView) findViewById(AccountViewIds.sale_product_title);
        TextView productNoView = (TextView) findViewById(AccountViewIds.sale_product_no);

        Picasso.with(this).load(ImageUrlUtils.buildImageUrl(item.getCoverIcon())).placeholder(AccountDrawableResources.def_item).into(productIconView);
        productTitleView.setText(item.getTitle());
        // The price is stored in hundredths, so 1999 is shown as 19.99, followed by the item
        // count.
        productNoView.setText(String.format(getString(StringResourceIds.ac_activity_after_sale_apply_detail_price_count), item.getPrice() / 100f, item.getCount()));
        DisplayUtils.replaceMoneyUnitInView(productNoView);

        // set service type
        btnBack = (Button) findViewById(AccountViewIds.btn_back);
        btnChange = (Button) findViewById(AccountViewIds.btn_change);
        btnFix = (Button) findViewById(AccountViewIds.btn_fix);
        returnTypeLayout = (RelativeLayout) findViewById(AccountViewIds.return_type_layout);

        btnBack.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        btnFix.setOnClickListener(this);
        // The default service type 1 (return) matches the button that starts out selected, so the
        // refund-type layout stays visible.
        btnBack.setSelected(true);
        saleService.setServiceType(1);

        // set return type
        btnReturnToBalance = (Button) findViewById(AccountViewIds.btn_return_to_balance);
        btnReturnByDiscuss = (Button) findViewById(AccountViewIds.btn_return_by_discuss);
        returnHintView = (TextView) findViewById(AccountViewIds.return_hint);
        btnReturnByDiscuss.setOnClickListener(this);
        // When the balance_available integer resource is not 1, the balance button is hidden and
        // never gets a listener, and refund type 3 (negotiated) becomes the default. Otherwise
        // refund type 1 (to balance) is the default.
        if (context.getResources().getInteger(AccountIntegerResources.balance_available) != 1) {
            btnReturnToBalance.setVisibility(View.GONE);
            btnReturnByDiscuss.setSelected(true);
            saleService.setRefundType(3);
        } else {
            btnReturnToBalance.setOnClickListener(this);
            btnReturnToBalance.setSelected(true);
            saleService.setRefundType(1);
        }

        // set product num
        ImageButton minusBtn = (ImageButton) findViewById(AccountViewIds.minus_btn);
        ImageButton addBtn = (ImageButton) findViewById(AccountViewIds.add_btn);
        productCountView = (TextView) findViewById(AccountViewIds.product_count);

        minusBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        // The quantity starts at 1, the lower bound that the minus button keeps.
        saleService.setProductNum(1);

        // set receipt and report
        RadioGroup receiptRadioGroup = (RadioGroup) findViewById(AccountViewIds.radio_group_receipt);
        RadioGroup reportRadioGroup = (RadioGroup) findViewById(AccountViewIds.radio_group_report);
        receiptRadioGroup.setOnCheckedChangeListener(this);
        reportRadioGroup.setOnCheckedChangeListener(this);

        hasReceiptRadio = (RadioButton) findViewById(AccountViewIds.radio_has_receipt);
        noReceiptRadio = (RadioButton) findViewById(AccountViewIds.radio_no_receipt);
        hasReportRadio = (RadioButton) findViewById(AccountViewIds.radio_has_report);
        noReportRadio = (RadioButton) findViewById(AccountViewIds.radio_no_report);

        uncheckedDrawable = context.getResources().getDrawable(AccountDrawableResources.ic_pay_normal);
        checkedDrawable = context.getResources().getDrawable(AccountDrawableResources.ic_pay_selected);
        // The primary colour is applied to the checked drawable, which marks whichever option is
        // selected.
        checkedDrawable.setColorFilter(context.getResources().getColor(AccountColorResources.color_primary), PorterDuff.Mode.SRC_ATOP);

        // The initial checked look matches the default flags of 1 set just below for receipt and
        // report.
        hasReceiptRadio.setButtonDrawable(checkedDrawable);
        hasReportRadio.setButtonDrawable(checkedDrawable);
        saleService.setApplyProof(1);
        saleService.setTestReport(1);

        // set description
        final EditText problemEdit = (EditText) findViewById(AccountViewIds.edit_problem);
        final TextView editCountView = (TextView) findViewById(AccountViewIds.edit_count);
        problemEdit.addTextChangedListener(new ServiceDescribeWatcher(this, editCountView));

        // init image cache
        int maxCache = (int) Runtime.getRuntime().maxMemory() / 8;
        imageCache = new BitmapCache(this,maxCache);
        selectedPaths = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringResourceIds.ac_activity_after_sale_apply_detail_uploading));
        progressDialog.setCanceledOnTouchOutside(false);

        // set GridView adapter
        GridView gridView = (GridView) findViewById(AccountViewIds.upload_grid);
        // The adapter shares selectedPaths and the cache, so onActivityResult only has to change
        // them and call notifyDataSetChanged.
        imageAdapter = new ServiceImageAdapter(this, selectedPaths, imageCache, gridView);
        gridView.setAdapter(imageAdapter);

        // set next btn
        Button nextBtn = (Button) findViewById(AccountViewIds.btn_next);
        nextBtn.setOnClickListener(this);
    }

    /**
     * Runs after each upload step. It acts only when the count of handled photos equals the
     * selection size, then closes the dialog and passes saleService as the "sale_service" extra.
     */
    final void goToReturnActivityIfUploaded() {
        if (uploadIndex == selectedPaths.size()) {
            progressDialog.dismiss();
            Intent intent = new Intent(context, AfterSaleReturnActivity.class);
            intent.putExtra("sale_service", saleService);
            startActivity(intent);
        }
    }

    /**
     * Below Jelly Bean there is no runtime check. Request code 101 is matched in
     * onRequestPermissionsResult, and code 2 is matched in onActivityResult. Passing selectedPaths
     * as origin reopens the selector with the current photos already chosen.
     */
    public void pickImages() {
        boolean permissionsReady = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(StringResourceIds.permission_rationale), 101);
            } else {
                permissionsReady = true;
            }
        } else {
            permissionsReady = true;
        }
        if (permissionsReady) {
            MultiImageSelector.create(this)
                    .showCamera(true) // 是否显示相机
                    .count(5) // 最大选择图片数量
                    .multi() // 多选模式
                    .origin(selectedPaths) // 已选择图片
                    .start(this, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理图片选择结果
        if (resultCode == RESULT_OK && requestCode == 2) {
            // The selector returns the chosen paths under the "select_result" key.
            ArrayList<String> temp = data.getStringArrayListExtra("select_result");
            // A null or empty result keeps the previous selection; the adapter is still refreshed
            // below.
            if (temp != null && !temp.isEmpty()) {
                selectedPaths.clear();
                selectedPaths.addAll(temp);
                for (String path : selectedPaths) {
                    // Each path is decoded once into a 60dp by 60dp bitmap and cached under that
                    // path for the grid.
                    imageCache.put(path, ImageUtils.getPortraitBitmap(path, DisplayUtils.dpToPx(context, 60), DisplayUtils.dpToPx(context, 60)));
                }
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP brings back the existing AfterSaleActivity and removes the
        // activities above it, and finish closes this one.
        Intent intent = new Intent(this, AfterSaleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == AccountViewIds.radio_has_receipt) {
            noReceiptRadio.setButtonDrawable(uncheckedDrawable);
            hasReceiptRadio.setButtonDrawable(checkedDrawable);
            saleService.setApplyProof(1);
        } else if (checkedId == AccountViewIds.radio_no_receipt) {
            hasReceiptRadio.setButtonDrawable(uncheckedDrawable);
            noReceiptRadio.setButtonDrawable(checkedDrawable);
            saleService.setApplyProof(0);
        } else if (checkedId == AccountViewIds.radio_has_report) {
            noReportRadio.setButtonDrawable(uncheckedDrawable);
            hasReportRadio.setButtonDrawable(checkedDrawable);
            saleService.setTestReport(1);
        } else if (checkedId == AccountViewIds.radio_no_report) {
            hasReportRadio.setButtonDrawable(uncheckedDrawable);
            noReportRadio.setButtonDrawable(checkedDrawable);
            saleService.setTestReport(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Service types are 1 for return, 2 for exchange and 3 for repair. The refund-type layout
        // is shown only for a return.
        if (id == AccountViewIds.btn_back) {
            btnBack.setSelected(true);
            btnChange.setSelected(false);
            btnFix.setSelected(false);
            saleService.setServiceType(1);//退货
            returnTypeLayout.setVisibility(View.VISIBLE);
        } else if (id == AccountViewIds.btn_change) {
            btnBack.setSelected(false);
            btnChange.setSelected(true);
            btnFix.setSelected(false);
            saleService.setServiceType(2);//换货
            returnTypeLayout.setVisibility(View.GONE);
        } else if (id == AccountViewIds.btn_fix) {
            btnBack.setSelected(false);
            btnChange.setSelected(false);
            btnFix.setSelected(true);
            saleService.setServiceType(3);//维修
            returnTypeLayout.setVisibility(View.GONE);
        } else if (id == AccountViewIds.btn_return_to_balance) {
            btnReturnToBalance.setSelected(true);
            btnReturnByDiscuss.setSelected(false);
            saleService.setRefundType(1);//退回余额
            returnHintView.setText(StringResourceIds.ac_activity_after_sale_apply_detail_return_type_description);
        } else if (id == AccountViewIds.btn_return_by_discuss) {
            btnReturnToBalance.setSelected(false);
            btnReturnByDiscuss.setSelected(true);
            saleService.setRefundType(3);//协商
            returnHintView.setText(StringResourceIds.ac_activity_after_sale_apply_detail_return_type_description2);
        } else if (id == AccountViewIds.minus_btn) {
            // Stops at a minimum of 1. For example, at 1 the value becomes 0 and is raised back to
            // 1.
            int count = saleService.getProductNum() - 1;
            count = count < 1 ? 1 : count;
            saleService.setProductNum(count);
            productCountView.setText(String.valueOf(count));
        } else if (id == AccountViewIds.add_btn) {
            int count = saleService.getProductNum() + 1;
            // Stops at the item's count. For example, with a count of 3 and a value of 3, the
            // value becomes 4 and is lowered back to 3.
            count = count > item.getCount() ? item.getCount() : count;
            saleService.setProductNum(count);
            productCountView.setText(String.valueOf(count));
        } else if (id == AccountViewIds.btn_next) {
            // With no photos there is nothing to upload, so the next screen opens at once without
            // the progress dialog.
            if (selectedPaths.size() == 0) {
                Intent intent = new Intent(context, AfterSaleReturnActivity.class);
                intent.putExtra("sale_service", saleService);
                startActivity(intent);
            } else {
                progressDialog.show();
                // Uploading runs off the main thread; the progress dialog stays up until
                // goToReturnActivityIfUploaded dismisses it.
                Thread thread = new Thread(new UploadRunnable(this));
                thread.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_after_sale_apply_detail);
        context = this;

        // saleService must exist before initViews, because initViews writes the default choices
        // into it.
        saleService = new SaleService();
        item = (Item) getIntent().getSerializableExtra("order_item");
        String billNum = getIntent().getStringExtra("order_bill_num");
        saleService.setBillNum(billNum);
        saleService.setOrderId(getIntent().getIntExtra("order_id", 0));
        // The "order_item" extra must be present, because its fields are read directly here and in
        // initViews.
        saleService.setItemId(item.getId());
        saleService.setProductId(item.getProductId());
        String id = AccountManager.getInstance().getAccountId(this);
        String nickName = AccountManager.getInstance().getNickName(this);
        String phone = (String) AccountManager.getInstance().getAccountRaw(this, "phone");
        // Integer.valueOf throws NumberFormatException when the stored account id is not numeric.
        saleService.setMemberId(Integer.valueOf(id));
        saleService.setApplyName(nickName);
        saleService.setApplyPhone(phone);

        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // A grant restarts pickImages, which now passes the check. A denial or an empty
                // result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImages();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
