/*
 * Collects a withdrawal request: an amount, the account holder's name and a card number, or a bank
 * card picked on another screen. initUi reads the account id, binds the views and listeners, then
 * starts two repository loads: drawing limits through a FetchMoneyQuotaCallback and bank names
 * through a FetchMoneyBankCallback. Money values are held as longs in hundredths and divided by
 * 100 only for display, and submitApply converts the typed amount back the same way. The
 * cardSelected flag decides whether the submitted card number is the picked card's full number or
 * the text in the card field.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountColorResources;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.BankCardInfo;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现申请界面
 */
public class FetchMoneyActivity extends BaseActivity {

    private TextView availableMoneyText;

    EditText amountInput;

    EditText nameInput;

    EditText cardInput;

    TextView bankText;

    /**
     * The balance and the three limits below are all in hundredths; showAmounts divides each by
     * 100 for display.
     */
    long balance;

    long dailyLimit;

    long monthlyLimit;

    long remainingLimit;

    /**
     * Unlike the other amounts this is a double, but showAmounts still divides it by 100 for
     * display.
     */
    double maxAmount;

    BankCardInfo selectedCard;

    /**
     * Set true only after fillCardInfo has put the masked number of selectedCard into the card
     * field; while it is true, submitApply sends the full stored card number instead of the masked
     * field text.
     */
    boolean cardSelected;

    private TextView infoText;

    View progressArea;

    private String userId;

    String[] bankNames;

    /**
     * One watcher instance is shared by the name field and the card field.
     */
    private TextWatcher formWatcher = new FormTextWatcher(FetchMoneyActivity.this);

    private void initUi() {
        userId = AccountManager.getInstance().getAccountId(this);
        setupToolbar();
        initViews();
        loadQuota();
        loadBankNames();
    }

    private void initViews() {
        Object object = AccountManager.getInstance().getAccountRaw(this, "balance");
        if (object != null) {
            // The stored value is accepted as any Number and narrowed to long, so any fractional
            // part is dropped.
            balance = ((Number) object).longValue();
        } else {
            balance = 0;
        }
        progressArea = findViewById(AccountViewIds.progress_bar_area);
        availableMoneyText = (TextView) findViewById(AccountViewIds.fetch_money_available_money);
        amountInput = (EditText) findViewById(AccountViewIds.fetch_money_edit);
        nameInput = (EditText) findViewById(AccountViewIds.fetch_money_name_edit);
        cardInput = (EditText) findViewById(AccountViewIds.fetch_money_card_edit);
        bankText = (TextView) findViewById(AccountViewIds.fetch_money_card_bank);
        infoText = (TextView) findViewById(AccountViewIds.fetch_money_info);
        bindListeners();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_fetch_money_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new FetchMoneyFinishClickListener(FetchMoneyActivity.this));
    }

    private void bindListeners() {
        amountInput.addTextChangedListener(new FetchMoneyAmountWatcher(FetchMoneyActivity.this));
        findViewById(AccountViewIds.fetch_money_confirm).setOnClickListener(new FetchMoneySubmitClickListener(FetchMoneyActivity.this));
        findViewById(AccountViewIds.fetch_money_select_card).setOnClickListener(new FetchMoneyCardSelectClickListener(FetchMoneyActivity.this));
        bankText.setOnClickListener(new FetchMoneyBankPickClickListener(FetchMoneyActivity.this));

        nameInput.addTextChangedListener(formWatcher);
        cardInput.addTextChangedListener(formWatcher);
    }

    /**
     * Resets the picked card before blanking the fields, so the text-change callbacks fired by
     * these setText calls already see no card selected.
     */
    final void clearForm() {
        selectedCard = null;
        cardSelected = false;
        nameInput.setText("");
        cardInput.setText("");
        bankText.setText("");
    }

    final void showAmounts() {
        String infoString = String.format(getString(StringResourceIds.activity_fetch_max_money),
                ((double) balance / 100), (maxAmount / 100));

        // Each highlight is placed at the first match of the number's String.valueOf text and runs
        // one character past it, e.g. a balance of 12345 prints 123.45, six characters, so the
        // span covers seven.
        int firstIndex = infoString.indexOf(String.valueOf(((double) balance / 100)));

        int secondIndex = infoString.indexOf(String.valueOf(maxAmount / 100));

        SpannableString spannableString = new SpannableString(infoString);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(AccountColorResources.text_color_high_light)),
                firstIndex,
                firstIndex + String.valueOf(((double) balance / 100)).length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(AccountColorResources.text_color_high_light)),
                secondIndex,
                secondIndex + String.valueOf(maxAmount / 100).length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        availableMoneyText.setText(spannableString);

        infoText.setVisibility(View.VISIBLE);
        // The remaining, monthly and daily limits are formatted into the info string in that
        // order.
        infoText.setText(String.format(getString(StringResourceIds.activity_fetch_money_info),
                ((double) remainingLimit / 100),
                ((double) monthlyLimit / 100),
                ((double) dailyLimit / 100)));
    }

    final void submitApply() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The amount is rounded to the nearest hundredth, e.g. 12.3 gives
            // Math.round(1230.0000000000002), which is 1230. The card number comes from the picked
            // card when cardSelected is set, otherwise from the typed text.
            jsonObject.put("applyBalance", Math.round(Double.valueOf(amountInput.getText().toString()) * 100));
            jsonObject.put("applyCardNum", selectedCard != null && cardSelected ? selectedCard.getBankcard() : cardInput.getText().toString());
            jsonObject.put("applyName", nameInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AccountRepository.getInstance().postApply(userId, jsonObject, new FetchMoneyPostCallback(FetchMoneyActivity.this));
    }

    private void loadQuota() {
        AccountRepository.getInstance().getDrawingInfo(userId, new FetchMoneyQuotaCallback(FetchMoneyActivity.this));

    }

    private void loadBankNames() {
        AccountRepository.getInstance().getBankList(new FetchMoneyBankCallback(FetchMoneyActivity.this));
    }

    /**
     * Puts the picked card's name in the name field with the cursor at its end. The card number is
     * then shown masked except for its last four characters, e.g. 16 characters become 12
     * asterisks followed by the final 4; a number of four or fewer characters is shown unmasked.
     */
    private void fillCardInfo() {
        nameInput.setText(selectedCard.getName());
        nameInput.setSelection(selectedCard.getName().length());

        char[] number = selectedCard.getBankcard().toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < number.length; i++) {
            if (i >= number.length - 4) {
                stringBuffer.append(number[i]);
            } else {
                stringBuffer.append("*");
            }
        }
        cardInput.setText(stringBuffer.toString());
        bankText.setText(selectedCard.getBankName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_fetch_money);
        initUi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is handled; cancelled or other results leave the form as it is.
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    selectedCard = (BankCardInfo) data.getSerializableExtra("intent_key_card_info");
                    // cardSelected stays false while fillCardInfo sets the field texts, so
                    // watchers fired by those setText calls see no card selected; it becomes true
                    // only after the masked text is in place.
                    cardSelected = false;
                    fillCardInfo();
                    cardSelected = true;
                }
                break;
            default:
                break;
        }
    }
}
