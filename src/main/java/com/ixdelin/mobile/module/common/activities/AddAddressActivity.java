/*
 * Form screen that creates a new address, or edits the one passed in the intent under
 * "intent_address_key". onCreate inflates the layout and calls initData, which loads the account
 * id and the default address id, then runs initToolbar and initViews to fill the form. The three
 * text fields and zoneCode decide whether the confirm button is enabled. Pressing it shows
 * progress, and saveAddress checks the input again before sending an add or update request through
 * CommonApiManager. The region dialog drives three wheels backed by AddressDbHelper queries, and
 * each province or city change reloads the wheels below it.
 */
package com.ixdelin.mobile.module.common.activities;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.util.AccountManager;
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

public class AddAddressActivity extends BaseActivity implements OnWheelChangedListener {
    EditText nameEdit;
    EditText telEdit;
    EditText streetEdit;
    Button confirmButton;
    RelativeLayout progressLayout;
    Switch defaultSwitch;
    /**
     * Null means add mode; when non-null the form is pre-filled from it and its id is reused for
     * the update request.
     */
    Address editingAddress;
    String userId;

    WheelView provinceWheel;
    private WheelView cityWheel;
    WheelView districtWheel;

    /**
     * Names of the current wheel selections, refreshed by onChanged and the update methods; set to
     * "" when a level has no entries.
     */
    String provinceName;
    String cityName;
    String districtName;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;

    private SQLiteDatabase db;
    private AddressDbHelper helper;

    TextView addressText;
    /**
     * Zero means no region is chosen, and both updateConfirmButton and validateInput block saving
     * on zero; in edit mode it starts as the edited address's code.
     */
    int zoneCode;

    String defaultAddressId;
    /**
     * Rows backing each wheel; the lists are replaced by fresh query results whenever a higher
     * level changes, so a wheel index always refers to the current list.
     */
    List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    List<District> districts = new ArrayList<>();
    private final int gravity = Gravity.CENTER;

    /**
     * One watcher is shared by the three fields, so every keystroke in any of them re-evaluates
     * the confirm button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateConfirmButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Builds an Address from the form and the current zoneCode, then sends it only when
     * validateInput returns false. In edit mode it copies the existing id and calls updateAddress;
     * otherwise it calls addAddress. Both requests share one AddAddressUpdateCallback that holds
     * this activity and the new address; on rejection validateInput has already restored the
     * button.
     */
    void saveAddress(String name, String tel, String street) {
        if (!validateInput(name, tel, street)) {
            Address address = new Address();
            address.setName(name);
            address.setTel(tel);
            address.setStreet(street);

            ToastUtils.log("updateAddress mZoneCode : " + zoneCode);

            address.setZoneCode(zoneCode);

            AddAddressUpdateCallback updateCallback = new AddAddressUpdateCallback(this, address);
            if (editingAddress != null) {
                // The id must be set before the update call, because the new Address object
                // otherwise carries no id.
                address.setId(editingAddress.getId());
                CommonApiManager.getInstance().updateAddress(userId, address, updateCallback);
            } else {
                CommonApiManager.getInstance().addAddress(userId, address, updateCallback);
            }
        }
    }

    /**
     * Returns true when the input is rejected. Checks run in order: name, phone, street,
     * mobile-number pattern, then zone. The first failure shows a toast, calls resetConfirmButton
     * to undo the click handler's disabled and progress state, and stops. For example, a filled
     * name with an empty phone shows the empty-field message built with the phone label.
     */
    private boolean validateInput(String name, String number, String address) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, String.format(getString(CommonResourceIds.activity_update_address_empty), getString(CommonResourceIds.activity_add_address_name)));
            resetConfirmButton();
            return true;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show(this, String.format(getString(CommonResourceIds.activity_update_address_empty), getString(CommonResourceIds.activity_add_address_tel)));
            resetConfirmButton();
            return true;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(this, String.format(getString(CommonResourceIds.activity_update_address_empty), getString(CommonResourceIds.activity_add_address_address)));
            resetConfirmButton();
            return true;
        }
        if (!RegexValidator.isMobileNumber(number)) {
            ToastUtils.show(this, CommonResourceIds.activity_update_address_tel_error);
            resetConfirmButton();
            return true;
        }

        if (zoneCode == 0) {
            ToastUtils.show(this, CommonResourceIds.activity_update_address_zone_error);
            resetConfirmButton();
            return true;
        }

        return false;
    }

    /**
     * The helper and database are opened first because initViews resolves the zone name through
     * them. initToolbar runs before initViews because it sets zoneCode, which updateConfirmButton
     * reads at the end of initViews.
     */
    private void initData() {
        helper = AddressDbHelper.getInstance(this);
        db = helper.getDatabase();

        editingAddress = (Address) getIntent().getSerializableExtra("intent_address_key");
        userId = AccountManager.getInstance().getAccountId(this);
        defaultAddressId = AccountManager.getInstance().getDefaultAddressId(this);

        initToolbar();
        initViews();
    }

    private void initToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        if (editingAddress == null) {
            toolbar.setTitle(CommonResourceIds.activity_add_address_add);
        } else {
            toolbar.setTitle(CommonResourceIds.activity_add_address_modify);
            // Copying the stored code lets an edit be saved without reopening the region dialog.
            zoneCode = editingAddress.getZoneCode();
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        nameEdit = (EditText) findViewById(IdRes.add_address_name);
        telEdit = (EditText) findViewById(IdRes.add_address_tel);
        addressText = (TextView) findViewById(IdRes.address);
        streetEdit = (EditText) findViewById(IdRes.add_address_street);
        confirmButton = (Button) findViewById(IdRes.add_address_confirm);
        progressLayout = (RelativeLayout) findViewById(IdRes.add_address_progress_rl);
        defaultSwitch = (Switch) findViewById(IdRes.default_switch);

        if (editingAddress != null) {
            nameEdit.setText(editingAddress.getName());
            telEdit.setText(editingAddress.getTel());
            streetEdit.setText(editingAddress.getStreet());
            // Places the cursor after the pre-filled name.
            nameEdit.setSelection(editingAddress.getName().length());
            // Only a six-digit code is looked up and shown; for example, a code of 0 becomes "0"
            // with length 1, so the region text keeps its layout value.
            String code = String.valueOf(editingAddress.getZoneCode());
            if (code.length() == 6) {
                addressText.setText(helper.getZoneName(db, code));
            }
            // Pre-checks the switch when this address's id matches the account's default address
            // id.
            if (editingAddress.getId().equals(defaultAddressId)) {
                defaultSwitch.setChecked(true);
            }
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameEdit.getText().toString();
                String tel = telEdit.getText().toString();
                String street = streetEdit.getText().toString();

                // Clears the label, shows progress and disables the button before saving, which
                // blocks double submits; resetConfirmButton reverses all three.
                confirmButton.setText("");
                progressLayout.setVisibility(View.VISIBLE);
                confirmButton.setEnabled(false);

                saveAddress(name, tel, street);
            }
        });
        findViewById(IdRes.address_chose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaDialog();
            }
        });

        // Watchers are attached after the pre-fill, and updateConfirmButton is called once
        // directly to set the initial enabled state.
        bindTextWatchers();
        updateConfirmButton();
    }

    private void bindTextWatchers() {
        nameEdit.addTextChangedListener(textWatcher);
        telEdit.addTextChangedListener(textWatcher);
        streetEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Enables the button only when name, phone and street are non-empty, a zone is chosen and the
     * phone text is exactly 11 characters; a 10-character number keeps it disabled.
     */
    final void updateConfirmButton() {
        if (TextUtils.isEmpty(nameEdit.getText().toString()) ||
                TextUtils.isEmpty(telEdit.getText().toString()) ||
                TextUtils.isEmpty(streetEdit.getText().toString()) ||
                zoneCode == 0 ||
                telEdit.getText().toString().length() != 11) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    final void resetConfirmButton() {
        confirmButton.setText(CommonResourceIds.activity_add_address_confirm);
        progressLayout.setVisibility(View.GONE);
        confirmButton.setEnabled(true);
    }

    /**
     * Builds a new dialog on each call and rebinds the three wheel fields to its views. It loads
     * all provinces, the first province's cities and that city's districts, and takes the current
     * names from them. updateCityWheel then installs adapters for the lower wheels. The touch and
     * done listeners receive both this activity and the dialog.
     */
    final void showAreaDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomizeDialog);
        dialog.setContentView(R.layout.mcommon_dialog_address);
        dialog.findViewById(IdRes.dialog_layout).setOnTouchListener(new AddressDialogTouchListener(this, dialog));
        dialog.findViewById(IdRes.done).setOnClickListener(new AddressRegionConfirmListener(this, dialog));
        provinceWheel = (WheelView) dialog.findViewById(IdRes.provinceView);
        cityWheel = (WheelView) dialog.findViewById(IdRes.cityView);
        districtWheel = (WheelView) dialog.findViewById(IdRes.districtView);
        provinceWheel.setVisibleItems(7);// 设置显示行数
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        // The activity is the change listener for all three wheels; onChanged tells them apart by
        // reference.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        provinces = helper.getProvinces(db);
        if (provinces.size() > 0) provinceName = provinces.get(0).name;
        if (provinces.size() > 0) cities = helper.getCities(db, provinces.get(0).code);
        if (cities.size() > 0) districts = helper.getDistricts(db, cities.get(0).code);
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
     * Reloads districts for the city at the city wheel's current index, or empties the list when
     * there are no cities. It then installs a new adapter and resets to the first district, or to
     * an empty name.
     */
    private void updateDistrictWheel() {
        int id = cityWheel.getCurrentItem();
        if (cities.size() > 0)
            districts = helper.getDistricts(db, cities.get(id).code);
        else
            districts.clear();
        districtAdapter = new DistrictAdapter(this, districts);
        districtAdapter.setTextGravity(gravity);
        districtWheel.setViewAdapter(districtAdapter);
        if (districts.size() > 0) {
            districtName = districts.get(0).name;
            districtWheel.setCurrentItem(0);
        } else districtName = "";

    }

    /**
     * Reloads cities for the selected province and resets to the first city, then cascades into
     * updateDistrictWheel so the districts always match the shown city.
     */
    private void updateCityWheel() {
        int id = provinceWheel.getCurrentItem();
        if (provinces.size() > 0)
            cities = helper.getCities(db, provinces.get(id).code);
        else
            cities.clear();
        cityAdapter = new CityAdapter(AddAddressActivity.this, cities);
        cityAdapter.setTextGravity(gravity);
        cityWheel.setViewAdapter(cityAdapter);
        if (cities.size() > 0) {
            cityWheel.setCurrentItem(0);
            cityName = cities.get(0).name;
        } else cityName = "";
        updateDistrictWheel();
    }

    /**
     * A province change reloads both lower wheels and a city change reloads districts. A district
     * change only records its name. newValue indexes the list currently backing that wheel.
     */
    @Override
    public void onChanged(final WheelView wheel, final int oldValue, final int newValue) {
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
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initData, because initData looks up views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcommon_activity_add_address);
        initData();
    }


}
