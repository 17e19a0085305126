/*
 * Shows a read-only view of one after-sale request taken from the "service_progress" extra.
 * onCreate stores that object before initViews reads it to fill the toolbar, the status label, the
 * product row with its icon and creation time, the description with its photo grid, and the review
 * message. Placeholder strings stand in when the description or the review message is empty.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.account.AccountDrawableResources;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.adapters.ApplyPictureAdapter;
import com.ixdelin.mobile.module.account.models.SaleServiceProgress;
import com.ixdelin.mobile.module.common.util.DateUtils;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;

public class AfterSaleProgressDetailActivity extends BaseActivity {

    private SaleServiceProgress progress;

    private Context context;

    /**
     * Every value shown comes from progress, so this must run only after onCreate has assigned it.
     */
    private void initViews() {
        // set toolbar
        final Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.ac_activity_after_sale_progress_detail_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ProgressFinishClickListener(this));

        // set state
        TextView saleNoView = (TextView) findViewById(AccountViewIds.item_sale_no);
        TextView saleStateView = (TextView) findViewById(AccountViewIds.item_sale_state);
        TextView productTitleView = (TextView) findViewById(AccountViewIds.item_sale_product_title);
        ImageView productIconView = (ImageView) findViewById(AccountViewIds.item_sale_product_icon);
        TextView productTimeView = (TextView) findViewById(AccountViewIds.item_sale_product_time);
        saleNoView.setText(String.format(context.getString(StringResourceIds.ac_activity_after_sale_progress_apply_num), progress.getApplyNumber()));
        // Status 1 is waiting, 2 is rejected and 3 is approved. Any other value leaves the label
        // with its layout text.
        switch (progress.getApplyProgress()) {
            case 1:
                saleStateView.setText(StringResourceIds.ac_activity_after_sale_progress_type_wait);
                break;
            case 2:
                saleStateView.setText(StringResourceIds.ac_activity_after_sale_progress_type_unpass);
                break;
            case 3:
                saleStateView.setText(StringResourceIds.ac_activity_after_sale_progress_type_pass);
                break;
        }
        Picasso.with(context).load(ImageUrlUtils.buildImageUrl(progress.getProductInfo().getCoverIcon())).placeholder(AccountDrawableResources.def_item).into(productIconView);
        productTitleView.setText(progress.getProductInfo().getTitle());
        // The creation time is formatted with the pattern year-month-day hour:minute:second and
        // inserted into the apply-time string.
        productTimeView.setText(String.format(context.getString(StringResourceIds.ac_activity_after_sale_progress_apply_time), DateUtils.formatDate(progress.getCreatedAt(), "yyyy-MM-dd HH:mm:ss")));

        // set problem
        TextView problemContentView = (TextView) findViewById(AccountViewIds.problem_content);
        GridView problemGrid = (GridView) findViewById(AccountViewIds.problem_grid);
        problemContentView.setText(progress.getServiceDescribe());
        // An empty or null description is replaced by the no-description string set over the raw
        // value.
        if (TextUtils.isEmpty(progress.getServiceDescribe())) {
            problemContentView.setText(StringResourceIds.ac_activity_after_sale_progress_no_description);
        }
        problemGrid.setAdapter(new ApplyPictureAdapter(context, progress.getApplyPicture(), problemGrid));
        // The grid height is fixed to 130dp for four or more pictures and 60dp for one to three,
        // and the grid is hidden when there are none. The picture list must not be null, because
        // its size is read directly.
        if (progress.getApplyPicture().size() >= 4) {
            problemGrid.getLayoutParams().height = DisplayUtils.dpToPx(context, 130);
        } else if (progress.getApplyPicture().size() == 0) {
            problemGrid.setVisibility(View.GONE);
        } else {
            problemGrid.getLayoutParams().height = DisplayUtils.dpToPx(context, 60);
        }

        // set check result
        TextView checkContentView = (TextView) findViewById(AccountViewIds.check_content);
        checkContentView.setText(progress.getApplyMessage());
        // Shows the no-result string when the review message is empty or null.
        if (TextUtils.isEmpty(progress.getApplyMessage())) {
            checkContentView.setText(StringResourceIds.ac_activity_after_sale_progress_no_check);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_after_sale_progress_detail);
        context = this;
        progress = (SaleServiceProgress) getIntent().getSerializableExtra("service_progress");
        initViews();
    }

}
