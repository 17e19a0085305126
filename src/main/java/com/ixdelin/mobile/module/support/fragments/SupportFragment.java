/*
 * Shows the support screen, either as a sign-in prompt or as a list of customer-service contacts
 * enriched with IM state. onResume picks the layout, fetches the list through SupportApiClient and
 * registers presence handlers and a message listener, and onPause unregisters them.
 * CustomerServiceFetchCallback fills customerServices and calls loadStrangers, and
 * StrangerListHandler then adds message data and redraws. The package-private fields are the state
 * these helpers read and write.
 */
package com.ixdelin.mobile.module.support.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.support.IdResources;
import com.ixdelin.mobile.module.support.IntegerResources;
import com.ixdelin.mobile.module.support.R;
import com.ixdelin.mobile.module.support.StringResourceIds;
import com.ixdelin.mobile.module.support.adapters.CustomerServiceAdapter;
import com.ixdelin.mobile.module.support.api.SupportApiClient;
import com.ixdelin.mobile.module.support.models.CustomerService;

import java.util.ArrayList;

public class SupportFragment extends Fragment {

    /**
     * These fields are package-private so the helper callbacks can reach the views and the shared
     * list. customerServices is the one list the adapter renders.
     */
    Context context;
    ArrayList<CustomerService> customerServices;
    CustomerServiceAdapter adapter;
    View emptyView;
    ProgressBar progressBar;

    private MLParrot parrot;
    private String userId;
    private View signInLayout;
    private View imLayout;
    /**
     * The handlers are kept as fields so that onPause can pass the same instances to the off
     * calls. Each one serves both stranger and friend events.
     */
    private SimpleDataHandler<String> offlineHandler = new StrangerOfflineHandler(this);

    private SimpleDataHandler<String> onlineHandler = new StrangerOnlineHandler(this);

    /**
     * Requests up to 1000 entries in a single page starting at 0, and the result replaces
     * customerServices.
     */
    final void fetchCustomerServices() {
        SupportApiClient.getInstance()
                .fetchCustomerServices(0, 1000, new CustomerServiceFetchCallback(this));
    }

    private void initViews(View view) {
        emptyView = view.findViewById(IdResources.empty);
        progressBar = (ProgressBar) view.findViewById(IdResources.progress);

        initToolbar(view);

        initList(view);

        signInLayout = view.findViewById(IdResources.sign_in_layout);
        signInLayout.findViewById(IdResources.do_sign_in).setOnClickListener(new SignInClickListener(this));
    }

    /**
     * Needs parrot from onCreateView and a filled customerServices.
     */
    final void loadStrangers() {
        parrot.listStrangers(new StrangerListHandler(this));

    }

    private void initToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(IdResources.toolbar);
        toolbar.setTitle(StringResourceIds.activity_main_tab_support);
    }

    private void initList(View view) {
        imLayout = view.findViewById(IdResources.im_layout);
        RecyclerView list = (RecyclerView) view.findViewById(IdResources.commu_recycle);
        // The null checks keep the list and adapter when the view is recreated, so the old entries
        // stay visible while a new fetch runs.
        if (customerServices == null) {
            customerServices = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CustomerServiceAdapter(this.context, customerServices);
        }

        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this.context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context and parrot are set before initViews, and onResume relies on both of them and on
        // the views.
        context = getActivity();
        parrot = MLParrot.getInstance();
        View view = inflater.inflate(R.layout.msupport_fragment_support, container, false);
        initViews(view);
        EmojiImageLoader.init(context);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (parrot != null) {
            // A failed unregister is only logged, so the message listener is still cleared below.
            try {
                parrot.offStrangerOffline(offlineHandler);
                parrot.offStrangerOnline(onlineHandler);
                parrot.offFriendOnline(onlineHandler);
                parrot.offFriendOffline(offlineHandler);
            } catch (Exception e) {
                ToastUtils.log("onPause off stranger failed");
            }
        }
        CommonApplication.getInstance().setMessageListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        userId = AccountManager.getInstance().getAccountId(context);
        // An account integer resource of 1000 or more shows a fixed notice with no sign-in button
        // and hides the IM list.
        if (context.getResources().getInteger(IntegerResources.account) >= 1000) {
            signInLayout.setVisibility(View.VISIBLE);
            signInLayout.findViewById(IdResources.do_sign_in).setVisibility(View.GONE);
            ((TextView) signInLayout.findViewById(IdResources.notice)).setText(StringResourceIds.msupport_no_accout_module);
            imLayout.setVisibility(View.GONE);
        } else if (userId == null || AccountManager.getInstance().isAccountType4(context)) {
            signInLayout.setVisibility(View.VISIBLE);
            imLayout.setVisibility(View.GONE);
        } else {
            signInLayout.setVisibility(View.GONE);
            imLayout.setVisibility(View.VISIBLE);
            // The spinner appears only on a first load, and with entries present the old list
            // stays up while refreshing.
            if (customerServices.isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (!CommonApplication.getInstance().isLoggedIn()) {
                CommonApplication.getInstance().initIm();
            }
            // The fetch runs on every resume.
            fetchCustomerServices();
            if (parrot != null) {
                try {
                    parrot.onStrangerOffline(offlineHandler);
                    parrot.onStrangerOnline(onlineHandler);
                    parrot.onFriendOffline(offlineHandler);
                    parrot.onFriendOnline(onlineHandler);
                } catch (Exception e) {
                    ToastUtils.log("onPause on stranger failed");
                }
            }
            // New IM messages trigger a refetch until onPause clears this listener.
            CommonApplication.getInstance().setMessageListener(new RefreshListener(this));
        }
    }
}
