/*
 * Shows a user's circle page: a UserHomeFragment for that user plus a toolbar titled with their
 * name. The user comes from the intent; when it is absent, or is the signed-in account, it is
 * rebuilt from the stored account JSON. The toolbar is set up by a posted UserCircleToolbarTask,
 * so it runs after onCreate returns, once user is set.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.fragments.UserHomeFragment;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ServerConfig;

import org.json.JSONObject;

public class UserCircleActivity extends BaseCircleActivity {

    /**
     * The user whose page is shown; assigned in onCreate before the fragment and toolbar read it.
     */
    private User user;
    /**
     * Signed-in account id, compared with user's id to detect the user's own page.
     */
    private String currentUserId;

    /**
     * Initializes the social SDK at most once, taking a null relation manager as the sign it has
     * not been set up.
     */
    private void initSocialSdk() {
        if (MLHermes.getRelationManager() == null) {
            MLHermes.useServer(ServerConfig.leapApiBaseUrl);
            MLHermes.initialize(this, getString(CircleStringResources.app_id),
                    getString(CircleStringResources.rest_api_key));
        }
    }

    /**
     * Package-visible so UserCircleToolbarTask can call it. user must already be set. On the
     * user's own page a fixed title replaces the nickname.
     */
    final void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(TextUtils.isEmpty(user.getNickname()) ?
                getString(CircleStringResources.activity_circle_no_name) : user.getNickname());
        if (user.getId().equals(currentUserId)) {
            toolbar.setTitle(getString(CircleStringResources.show_name_in_member_module));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new UserCircleCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcircle_activity_circle);
        initSocialSdk();
        currentUserId = AccountManager.getInstance().getAccountId(this);
        user = (User) getIntent().getSerializableExtra("intent_key_user");
        // Example: an intent user with id "42" while the account is "42" takes this branch; a user
        // with an empty id does not, since equals is only checked for a non-empty id.
        if (user == null || (!TextUtils.isEmpty(user.getId()) && user.getId().equals(currentUserId))) {
            user = new User();
            JSONObject json = AccountManager.getInstance().loadAccountJson(this);
            // Only keys present in the JSON are copied; an exception while reading leaves the
            // remaining fields unset and is swallowed.
            try {
                if (json.has("id")) {
                    user.setId(json.getString("id"));
                }
                if (json.has("nickName")) {
                    user.setNickname(json.getString("nickName"));
                }
                if (json.has("icon")) {
                    user.setIcon(json.getString("icon"));
                }
                if (json.has("background")) {
                    user.setBackground(json.getString("background"));
                }
                if (json.has("signature")) {
                    user.setSignature(json.getString("signature"));
                }
            } catch (Exception e) {
                // ignored
            }
        }
        // On recreation the fragment manager restores the fragment, and adding another would stack
        // a second one, so only the first creation adds it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ResourceIds.container, UserHomeFragment.newInstance(user))
                    .commit();
        }
        // Posting to this thread's looper delays toolbar setup until after onCreate has finished.
        new Handler().post(new UserCircleToolbarTask(this));
    }
}
