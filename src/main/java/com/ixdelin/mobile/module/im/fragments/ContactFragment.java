/*
 * Finds other members and lists them, either from a typed query (searchPersons, answered by
 * PersonListCallback) or by matching the device's contact phone numbers (importContacts, then
 * ContactLoaderCallbacks and PersonSearchCallback). The helper classes in this package read and
 * write the fragment's package-private fields directly: they replace the contents of members, swap
 * in a new adapter and toggle the progress bar, side bar and import button. onCreateView must
 * assign context before initViews runs, because initViews uses it to reach the window service and
 * to inflate views. A floating index TextView is attached to the window in initViews and detached
 * again in onDestroyView.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.adapter.ContactListAdapter;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactFragment extends Fragment {

    @SuppressWarnings("unused")
    public static ContactFragment newInstance() {
        Bundle args = new Bundle();

        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Button importButton;
    ProgressBar progressBar;
    ListView listView;
    SideBar sideBar;
    ContactListAdapter adapter;
    /**
     * Shared result list: both result callbacks clear and refill this same instance, and
     * ContactItemClickListener reads it by list position minus one.
     */
    List<Member> members = new ArrayList<>();
    Context context;
    TextView tvIndexSection;

    /**
     * One callbacks object per fragment, used by both initLoader calls so contact results always
     * come back through the same ContactLoaderCallbacks.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ContactLoaderCallbacks(this);

    private void initViews(View rootView) {
        importButton = (Button) rootView.findViewById(IdResources.import_contract);
        importButton.setOnClickListener(new ImportContactClickListener(this));
        progressBar = (ProgressBar) rootView.findViewById(IdResources.progress_bar);
        listView = (ListView) rootView.findViewById(IdResources.friend_list_view);
        sideBar = (SideBar) rootView.findViewById(IdResources.sideBar);
        sideBar.setListView(listView);
        // Overlay parameters: wrap-content size, not focusable and not touchable, so the index
        // letter floats over the app without taking key or touch input.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager wm = (WindowManager) context.getSystemService("window");
        tvIndexSection = (TextView) LayoutInflater.from(context).inflate(R.layout.mim_contract_list_position, null);
        tvIndexSection.setVisibility(View.INVISIBLE);
        // The popup is added straight to the window manager rather than to the fragment layout, so
        // nothing removes it automatically; onDestroyView must do so.
        wm.addView(tvIndexSection, lp);
        sideBar.setTextView(tvIndexSection);
        // The side bar stays hidden until a search returns at least one member.
        sideBar.setVisibility(View.GONE);

        View headView = LayoutInflater.from(context).inflate(R.layout.mim_listview_head_empty, null);
        // The header takes list position 0, which shifts every member one place down.
        listView.addHeaderView(headView);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.mim_layout_empty_view, null);
        listView.setEmptyView(emptyView);
        sideBar.setVisibility(View.GONE);

        listView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    public ContactFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mim_fragment_find_person, container, false);
        // Must come before initViews, which needs the context for inflation and the window
        // service.
        context = getContext();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the popup and nulling the field makes a second onDestroyView skip the removal.
        if (tvIndexSection != null) {
            ((WindowManager) context.getSystemService("window")).removeView(tvIndexSection);
            tvIndexSection = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the request code passed to requestPermissions in importContacts; any other
            // code is ignored.
            case 20: {
                // An empty result array, as delivered when the request is interrupted, is handled
                // like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the activity's loader manager, so loader 78 is scoped to the host
                    // activity rather than to this fragment.
                    getActivity().getSupportLoaderManager().initLoader(78, new Bundle(), loaderCallbacks);
                } else {
                    ToastUtils.showToast(context, getString(ImResourceIds.activity_contract_list_permission_error));
                }
                break;
            }
            default:
                break;
        }
    }

    public void searchPersons(String q) {
        String userId = AccountManager.getInstance().getAccountId(context);
        // Builds a JSON where-clause that excludes the current user. For example, q = "138" gives
        // {"id":{"$ne":userId},"phone":{"$like":"%138%"}}, while "Tom" filters nickName instead.
        JSONObject args = new JSONObject();
        try {
            args.put("id", new JSONObject().put("$ne", userId));
            if (TextUtils.isDigitsOnly(q)) {
                args.put("phone", new JSONObject().put("$like", "%" + q + "%"));
            } else {
                args.put("nickName", new JSONObject().put("$like", "%" + q + "%"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Offset 0 and limit Integer.MAX_VALUE request every match in one page.
        ImRepository.getInstance().queryMembersByWhere(userId, args.toString(), 0, Integer.MAX_VALUE, new PersonListCallback(this));
    }

    /**
     * Without permission, a toast is shown first when a rationale is due, then permission is
     * requested with code 20. With permission, the contacts loader starts at once.
     */
    final void importContacts() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                ToastUtils.showToast(context, ImResourceIds.activity_add_friend_permission_required);
            }
            // Uses the fragment's own requestPermissions so the answer arrives in this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 20);
        } else {
            getActivity().getSupportLoaderManager().initLoader(78, new Bundle(), loaderCallbacks);
        }
    }
}
