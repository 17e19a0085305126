/*
 * Collects a bank card's holder name, number and bank for the signed-in account and submits it
 * through AccountRepository. initViews first requests the bank list, then wires the toolbar and
 * fields. The bank picker and confirm button get listener objects that hold this activity.
 * submitCard shows the progress overlay before it sends the request, with an AddCardCallback that
 * carries the same bank, name and number.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.util.AccountManager;

public class AddCardActivity extends BaseActivity {

    private String userId;

    /**
     * Package-private so other classes in this package can reach these fields and views.
     */
    String[] bankNames;

    View progressArea;

    EditText nameInput;
    EditText numberInput;
    TextView bankView;

    final void submitCard(String name, String number, String bankName) {
        progressArea.setVisibility(View.VISIBLE);
        AccountRepository.getInstance().addBankCard(userId, name, number, bankName, new AddCardCallback(this,
                bankName,
                name,
                number
        ));
    }

    private void initViews() {

        loadBankList();

        initToolbar();

        initFields();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_add_card_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AddCardBackListener(this));
    }

    private void initFields() {
        progressArea = findViewById(R.id.progress_bar_area);

        // Read once when the screen is created, so every card submitted from this screen is filed
        // under the account id current at that moment.
        userId = AccountManager.getInstance().getAccountId(this);

        nameInput = findViewById(R.id.add_card_name);

        numberInput = findViewById(R.id.add_card_no);

        bankView = findViewById(R.id.add_card_bank);
        bankView.setOnClickListener(new BankSelectListener(this));

        findViewById(R.id.add_card_confirm).setOnClickListener(new AddCardConfirmListener(this));
    }

    private void loadBankList() {
        AccountRepository.getInstance().getBankList(new BankListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_add_card);
        initViews();
    }

}
