/*
 * Collects and submits an after-sale return request for the SaleService passed in the launching
 * intent. When the service type is 1, the address section is hidden and the submit button posts
 * the request straight away. Otherwise the receiver name, phone and street are validated and
 * copied onto the SaleService before posting. The region is picked in a dialog of three linked
 * wheels: a province change reloads cities and a city change reloads districts, all from one
 * shared SQLite address database. The selected names are kept in fields. Submitting disables the
 * button and shows a progress dialog while AccountRepository posts with a SubmitCallback bound to
 * this activity.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.SaleService;
import com.ixdelin.mobile.module.common.util.AddressDbHelper;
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

import java.util.ArrayList;
import java.util.List;

public class AfterSaleReturnActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Request model read from the intent in onCreate; the receiver fields are written onto this
     * same object just before it is posted.
     */
    SaleService saleService;
    private Button submitButton;
    ProgressDialog progressDialog;
    private EditText streetInput;
    private EditText nameInput;
    private EditText telInput;
    WheelView provinceWheel;
    private WheelView cityWheel;
    WheelView districtWheel;
    String provinceName;
    String cityName;
    String districtName;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;
    /**
     * Opened once in onCreate from the AddressDbHelper singleton and reused by every province,
     * city and district query.
     */
    private SQLiteDatabase database;
    private final int gravity = Gravity.CENTER;
    private AddressDbHelper addressDao;
    TextView addressView;
    /**
     * Must be non-empty for checkAddressInput to pass; an empty value shows the zone error toast
     * instead.
     */
    String regionText;
    List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    List<District> districts = new ArrayList<>();


    /**
     * Returns true when a check fails, after showing a toast for that first failure, and false
     * only when every check passes; onClick submits only on false. Checks run in the order name,
     * phone, street, phone format, region. So an empty name is reported even if the phone is also
     * empty, and the phone format is checked only once all three fields are non-empty.
     */
    private boolean checkAddressInput(String name, String tel, String address) {
        boolean isInputCorrect = true;
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, String.format(getString(StringResourceIds.activity_update_address_empty), getString(StringResourceIds.activity_add_address_name)));
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, String.format(getString(StringResourceIds.activity_update_address_empty), getString(StringResourceIds.activity_add_address_tel)));
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(this, String.format(getString(StringResourceIds.activity_update_address_empty), getString(StringResourceIds.activity_add_address_address)));
        } else if (!RegexValidator.isMobileNumber(tel)) {
            ToastUtils.showToastRes(this, StringResourceIds.activity_update_address_tel_error);
        } else if (TextUtils.isEmpty(regionText)) {
            ToastUtils.showToastRes(this, StringResourceIds.activity_update_address_zone_error);
        } else {
            isInputCorrect = false;
        }
        return isInputCorrect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_after_sale_return);
        // The extra must be present, because initViews reads its service type straight away.
        saleService = (SaleService) getIntent().getSerializableExtra("sale_service");
        addressDao = AddressDbHelper.getInstance(this);
        database = addressDao.getDatabase();
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.ac_activity_after_sale_return_type_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ReturnFinishClickListener(this));

        Button btnReturnToSeller = (Button) findViewById(AccountViewIds.btn_return_to_seller);
        btnReturnToSeller.setSelected(true);

        LinearLayout confirm_address_layout = (LinearLayout) findViewById(AccountViewIds.confirm_address_layout);
        // Type 1 hides the address form and never binds streetInput, nameInput or telInput, so
        // nothing on the type-1 path may touch them.
        if (saleService.getServiceType() == 1) {
            confirm_address_layout.setVisibility(View.GONE);
        } else {
            RelativeLayout addressLayout = (RelativeLayout) findViewById(AccountViewIds.address_chose);
            addressView = (TextView) findViewById(AccountViewIds.address);
            streetInput = (EditText) findViewById(AccountViewIds.street);
            nameInput = (EditText) findViewById(AccountViewIds.name);
            telInput = (EditText) findViewById(AccountViewIds.tel);
            addressLayout.setOnClickListener(this);
        }

        submitButton = (Button) findViewById(AccountViewIds.btn_submit);
        submitButton.setOnClickListener(this);

        // Created once and reused for every submit; touching outside it does not close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringResourceIds.ac_activity_after_sale_return_type_dialog));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void submitReturnRequest() {
        AccountRepository.getInstance().postSaleService(saleService, new SubmitCallback(this));
    }

    /**
     * Builds a fresh dialog on each call, rebinds the wheel fields to its views and registers this
     * activity as the change listener of all three wheels. It seeds the names from the first
     * province, its first city and that city's first district. It then rebuilds the city and
     * district wheels for the province wheel's current position before showing the dialog.
     */
    private void showAddressDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomizeDialog);
        dialog.setContentView(R.layout.mcommon_dialog_address);
        dialog.findViewById(AccountViewIds.dialog_layout).setOnTouchListener(new DismissOnTouchListener(this, dialog));
        dialog.findViewById(AccountViewIds.done).setOnClickListener(new ReceiverZoneConfirmListener(this, dialog));

        provinceWheel = (WheelView) dialog.findViewById(AccountViewIds.provinceView);
        cityWheel = (WheelView) dialog.findViewById(AccountViewIds.cityView);
        districtWheel = (WheelView) dialog.findViewById(AccountViewIds.districtView);
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        provinces = addressDao.queryProvinces(database);
        // Cities are loaded only when a province exists, and districts only when a city exists;
        // otherwise those lists keep their previous contents.
        if (provinces.size() > 0) {
            provinceName = provinces.get(0).name;
            cities = addressDao.queryCities(database, provinces.get(0).code);
        }
        if (cities.size() > 0) {
            districts = addressDao.queryDistricts(database, cities.get(0).code);
        }
        provinceAdapter = new ProvinceAdapter(this, provinces);
        provinceAdapter.setTextGravity(gravity);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceName = provinces.get(provinceWheel.getCurrentItem()).name;
        cityName = cities.get(cityWheel.getCurrentItem()).name;
        districtName = districts.get(districtWheel.getCurrentItem()).name;
        updateCityWheel();
        updateDistrictWheel();
        dialog.show();
    }

    /**
     * Reloads districts for the city under the city wheel, so the city wheel must already point at
     * the right entry. A new adapter is installed each time, the wheel returns to the first
     * district and districtName follows it. With no cities or no districts the name becomes empty.
     */
    private void updateDistrictWheel() {
        int cityPosition = cityWheel.getCurrentItem();
        if (cities.size() > 0) {
            districts = addressDao.queryDistricts(database, cities.get(cityPosition).code);
        } else {
            districts.clear();
        }
        districtAdapter = new DistrictAdapter(this, districts);
        districtAdapter.setTextGravity(gravity);
        districtWheel.setViewAdapter(districtAdapter);
        if (districts.size() > 0) {
            districtName = districts.get(0).name;
            districtWheel.setCurrentItem(0);
        } else {
            districtName = "";
        }
    }

    /**
     * Reloads cities for the province under the province wheel, resets the city wheel to position
     * 0, then cascades to districts. The reset must come before updateDistrictWheel, which reads
     * the city wheel's position to choose whose districts to load.
     */
    private void updateCityWheel() {
        int provincePosition = provinceWheel.getCurrentItem();
        if (provinces.size() > 0) {
            cities = addressDao.queryCities(database, provinces.get(provincePosition).code);
        } else {
            cities.clear();
        }
        cityAdapter = new CityAdapter(this, cities);
        cityAdapter.setTextGravity(gravity);
        cityWheel.setViewAdapter(cityAdapter);
        if (cities.size() > 0) {
            cityWheel.setCurrentItem(0);
            cityName = cities.get(0).name;
        } else {
            cityName = "";
        }
        updateDistrictWheel();
    }

    /**
     * Keeps the three names in step with the wheels. For example, moving the province wheel from 0
     * to 3 sets provinceName from provinces[3] and reloads that province's cities. It then returns
     * the city wheel to 0 and loads the first city's districts. A district move only updates
     * districtName.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            provinceName = provinces.get(newValue).name;
            updateCityWheel();
        }
        if (wheel == cityWheel) {
            cityName = cities.get(newValue).name;
            updateDistrictWheel();
        }
        if (wheel == districtWheel) {
            districtName = districts.get(newValue).name;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AccountViewIds.address_chose) {
            showAddressDialog();
        } else if (id == AccountViewIds.btn_submit) {
            if (saleService.getServiceType() == 1) {
                // Service type 1 needs no receiver address
                submitButton.setEnabled(false);
                progressDialog.show();
                submitReturnRequest();
            } else {
                String addressStreet = streetInput.getText().toString();
                String name = nameInput.getText().toString();
                String tel = telInput.getText().toString();
                if (!checkAddressInput(name, tel, addressStreet)) {
                    // Disabling the button before posting stops a second tap from sending the same
                    // request again.
                    submitButton.setEnabled(false);
                    progressDialog.show();
                    // Receiver fields are written only after validation passes, so a rejected
                    // attempt leaves saleService unchanged.
                    saleService.setReceiverName(name);
                    saleService.setReceiverStreet(addressStreet);
                    saleService.setReceiverTel(tel);
                    submitReturnRequest();
                } else {
                    // After a failed check the button stays enabled so the user can correct the
                    // fields and retry.
                    submitButton.setEnabled(true);
                }
            }
        }
    }
}
