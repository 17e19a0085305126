/*
 * Lists the user's bank cards and switches between the list and an empty placeholder. The toolbar
 * add button, long presses and, in selection mode, item taps go to listener objects built with
 * this activity. Cards are fetched through AccountRepository with a CardListCallback while the
 * progress view is shown. The cards list is shared with BankCardAdapter, so adding to it and then
 * calling refreshList updates the display. Selection mode comes from an intent extra read in
 * onCreate before initUi, because initViews checks it when wiring item clicks.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.adapter.BankCardAdapter;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.BankCardInfo;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends BaseActivity {
    private String userId;
    View progressBar;
    private View emptyArea;
    private ListView cardList;
    /**
     * Backing list given to the adapter; changes to it appear only after refreshList notifies the
     * adapter.
     */
    List<BankCardInfo> cards;
    private BankCardAdapter cardAdapter;
    /**
     * Read only in initViews; it defaults to false when the intent lacks the extra.
     */
    private boolean fromSelect;

    private void initUi() {
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        TextView title = (TextView) toolbar.findViewById(AccountViewIds.title);
        ImageButton imageButton = (ImageButton) toolbar.findViewById(AccountViewIds.add);
        title.setText(StringResourceIds.activity_my_card_title);
        setSupportActionBar(toolbar);        // 让ToolBar具有Activity的特性
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MyCardBackClickListener(this));
        imageButton.setOnClickListener(new AddCardClickListener(this));
    }

    private void initViews() {
        progressBar = findViewById(AccountViewIds.progress_bar_area);
        emptyArea = findViewById(AccountViewIds.my_card_empty_area);
        cardList = (ListView) findViewById(AccountViewIds.my_card_list);
        userId = AccountManager.getInstance().getAccountId(this);
        cards = new ArrayList<>();
        cardAdapter = new BankCardAdapter(this, cards);
        cardList.setAdapter(cardAdapter);
        cardList.setOnItemLongClickListener(new CardLongClickListener(this));
        // Plain taps are handled only in selection mode, while long presses are wired in both
        // modes.
        if (fromSelect) {
            cardList.setOnItemClickListener(new CardItemClickListener(this));
        }

        loadCards();
    }

    /**
     * A non-empty list shows the list and notifies the adapter. A null or empty list shows the
     * empty area and hides the list without notifying.
     */
    final void refreshList() {
        if (cards != null && cards.size() > 0) {
            emptyArea.setVisibility(View.GONE);
            cardList.setVisibility(View.VISIBLE);
            cardAdapter.notifyDataSetChanged();
        } else {
            emptyArea.setVisibility(View.VISIBLE);
            cardList.setVisibility(View.GONE);
        }
    }

    private void loadCards() {
        progressBar.setVisibility(View.VISIBLE);
        AccountRepository.getInstance().getUserBankCards(userId, new CardListCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 10 with RESULT_OK carries the new card as a serializable extra,
                // which is appended locally rather than fetched again.
                case 10:
                    BankCardInfo cardInfo = (BankCardInfo) data.getSerializableExtra("intent_key_card_info");
                    cards.add(cardInfo);
                    refreshList();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_my_card);
        fromSelect = getIntent().getBooleanExtra("intent_key_from_is_select", false);
        initUi();
    }
}
