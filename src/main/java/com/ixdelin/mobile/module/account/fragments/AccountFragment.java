package com.ixdelin.mobile.module.account.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalvomex.MLInstallation;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.activities.AccountActivity;
import com.ixdelin.mobile.module.account.activities.AccountCallback;
import com.ixdelin.mobile.module.account.activities.RegisterActivity;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.api.SocialLoginApi;
import com.ixdelin.mobile.module.account.models.QQAuthInfo;
import com.ixdelin.mobile.module.account.models.User;
import com.ixdelin.mobile.module.account.models.WechatAuthInfo;
import com.ixdelin.mobile.module.account.models.WeiboAuthInfo;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.SpanUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFragment extends Fragment {

    /**
     * Holds one content layout at a time; every swap empties it with removeAllViews before adding
     * the new one.
     */
    FrameLayout container;
    /**
     * The layout currently inside container, either the login form or the account page.
     */
    View contentView;
    /**
     * Assigned only by initLoginViews; checkWechatLogin reads its visibility, and it is hidden
     * when register_audit is 1.
     */
    LinearLayout thirdPartyArea;
    /**
     * Made visible by submitThirdPartyLogin while a third-party login request runs, and hidden
     * again by openRegister.
     */
    View progressBarArea;
    TextInputLayout telInput;
    TextInputLayout passwordInput;
    ImageView passwordVisibleButton;
    Button confirmButton;
    private TextView registerText;
    private TextView forgetPasswordText;
    View copyrightView;

    /**
     * Account-page views, assigned only by initAccountViews, so updateAccountView must run after
     * it.
     */
    private ImageView userBgView;
    private ImageView userHeadView;
    private TextView userNameText;
    private TextView userLevelNameText;
    private TextView userLevelTimeText;
    private TextView userTelText;
    /**
     * These two may stay null when the balance or integral features are off; updateAccountView
     * skips whichever is null.
     */
    private TextView remainMoneyText;
    private TextView integralText;
    /**
     * Parsed from the stored JSON; null means nothing is stored. It is re-read on create, on
     * resume of the account page and after registration returns.
     */
    User user;


    /**
     * Chosen login provider: 1 QQ, 2 Wechat, 3 Weibo, as the branches below label them, and 0 when
     * no provider is selected. It routes onActivityResult and fetchThirdPartyInfo and is sent as
     * the type by openRegister and submitThirdPartyLogin.
     */
    int loginType;
    /**
     * These three start empty; openRegister puts each into its JSON only when non-empty, and a
     * failed or already handled Wechat auth clears thirdPartyId.
     */
    String thirdPartyId = "";
    String nickName = "";
    String iconUrl = "";
    // QqAuth
    Tencent tencent;
    /**
     * Supplies the access token and openId for the QQ user-info request.
     */
    QQAuthInfo qqAuthInfo;
    /**
     * Created only when a QQ app id exists; onActivityResult passes it to
     * Tencent.onActivityResultData, but only while tencent is non-null.
     */
    IUiListener qqListener;

    // Wechat
    IWXAPI wxApi;
    private String wechatAppId;
    /**
     * Its access token and openId feed the Wechat user-info request.
     */
    WechatAuthInfo wechatAuthInfo;

    // Weibo
    WeiboAuthInfo weiboAuthInfo;
    private String weiboAppId;
    /**
     * Receives Weibo results from onActivityResult; that step is skipped while it is null.
     */
    SsoHandler ssoHandler;
    /**
     * Built from the Weibo app id, redirect URL and scope string when the Weibo button is wired.
     */
    AuthInfo weiboAuthConfig;
    WeiboAuthListener weiboAuthListener;

    /**
     * The hosting activity, captured in onCreateView; the casts to AppCompatActivity here and in
     * EnableBackRunnable assume it is one.
     */
    Context context;
    public AccountCallback activityCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        // Load local user.
        AccountManager manager = AccountManager.getInstance();
        user = User.jsonToUser(manager.getUserJson(context));

        View rootView = inflater.inflate(R.layout.maccount_fragment_user_base, container, false);

        setupToolbar(rootView);

        this.container = (FrameLayout) rootView.findViewById(R.id.account_container);
        if (user == null || user.getType() == 4) {
            // Anonymous
            this.container.removeAllViews();
            // Inflated with no parent, so the layout's own root layout attributes are not applied;
            // addView gives it the frame's default parameters.
            contentView = inflater.inflate(R.layout.maccount_fragment_login, null, false);
            this.container.addView(contentView);
            initLoginViews(contentView);
        } else {
            // User
            this.container.removeAllViews();
            contentView = inflater.inflate(R.layout.maccount_fragment_account, null, false);
            this.container.addView(contentView);
            initAccountViews(contentView);
            updateAccountView();
            fetchUserInfo();
            loadCopyrightStatus();
        }

        return rootView;
    }

    /**
     * Branches on the user held since the last load, not on storage: an account page re-reads
     * storage, while the login form only checks for a pending Wechat result.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The stored user is re-read on every resume. If it is gone, the login form replaces the
        // account page. Type 4 users are handled like a missing user.
        if (user != null && user.getType() != 4) {
            loadLocalUser();
        } else {
            checkWechatLogin();
        }
    }

    public void setActivityCallback(AccountCallback callback) {
        this.activityCallback = callback;
    }

    /**
     * Only sets the title; the toolbar is not installed as the action bar here.
     */
    private void setupToolbar(View rootView) {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_main_tab_account);
    }

    /**
     * A null result rebuilds the login form in place; any non-null user, even one of type 4, just
     * refreshes the existing account views.
     */
    private void loadLocalUser() {
        AccountManager manager = AccountManager.getInstance();
        user = User.jsonToUser(manager.getUserJson(context));
        if (user == null) {
            container.removeAllViews();
            contentView = LayoutInflater.from(context).inflate(R.layout.maccount_fragment_login, null, false);
            container.removeAllViews();
            container.addView(contentView);
            initLoginViews(contentView);
        } else {
            updateAccountView();
        }
    }

    /**
     * Acts only when loginType is 2 and reads Wechat state held by the SocialLoginApi singleton:
     * success already handled resets the selection when the third-party area is visible, success
     * not yet handled requests an access token with the app id and secret through
     * WechatAuthCallback, and no success resets the selection and shows a toast.
     */
    private void checkWechatLogin() {
        if (loginType == 2) {
            if (SocialLoginApi.getInstance().isWechatAuthSucceeded()) {
                if (SocialLoginApi.getInstance().isWechatAuthHandled()) {
                    if (thirdPartyArea.getVisibility() == View.VISIBLE) {
                        loginType = 0;
                        thirdPartyId = "";
                    }
                } else {
                    SocialLoginApi.getInstance().forType(loginType)
                            .requestAccessToken(context.getString(R.string.wechat_app_id), context.getString(R.string.wechat_app_secret), new WechatAuthCallback(this));
                }
            } else {
                // Select no login
                loginType = 0;
                thirdPartyId = "";

                ToastUtils.show(context, R.string.fragment_login_third_auth_failed);
            }
        }
    }

    /**
     * When must_login is 1 inside AccountActivity, hides the up arrow; if the action bar isn't
     * ready yet, DelayedToggleRunnable is posted to retry.
     */
    private void initLoginViews(View rootView) {
        if (context instanceof AccountActivity) {
            if (getResources().getInteger(R.integer.must_login) == 1) {
                ActionBar toolbar = ((AppCompatActivity) context).getSupportActionBar();
                if (toolbar != null) {
                    toolbar.setDisplayHomeAsUpEnabled(false);
                } else {
                    // A Handler built on the main thread posts to its queue, so the retry runs
                    // after the current main-thread message finishes.
                    new Handler().post(new DelayedToggleRunnable(this));
                }
            }
        }

        thirdPartyArea = (LinearLayout) rootView.findViewById(R.id.login_third_party_area);
        progressBarArea = rootView.findViewById(R.id.progress_bar_area);
        telInput = (TextInputLayout) rootView.findViewById(R.id.login_tel);
        telInput.getEditText().addTextChangedListener(new PhoneTextWatcher(this));
        passwordInput = (TextInputLayout) rootView.findViewById(R.id.login_password);
        // A password input type can switch an EditText to a monospace face; this resets the field
        // to the default face.
        passwordInput.getEditText().setTypeface(Typeface.DEFAULT);
        passwordInput.getEditText().addTextChangedListener(new PasswordTextWatcher(this));
        registerText = (TextView) rootView.findViewById(R.id.login_to_register);
        registerText.setOnClickListener(new ResetFieldsClickListener(this));
        forgetPasswordText = (TextView) rootView.findViewById(R.id.login_forget_password);
        forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));

        passwordVisibleButton = (ImageView) rootView.findViewById(R.id.login_password_visible);
        passwordVisibleButton.setOnClickListener(new PasswordVisibilityClickListener(this));

        confirmButton = (Button) rootView.findViewById(R.id.login_confirm);
        // Starts disabled; nothing in this method enables it.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new LoginClickListener(this));

        // Check register_audit here.
        if (context.getResources().getInteger(R.integer.register_audit) == 1) {
            registerText.setText(context.getString(R.string.fragment_login_to_apply));
            thirdPartyArea.setVisibility(View.GONE);
        } else {
            initThirdPartyButtons(rootView);
        }
    }

    /**
     * Each provider is offered only when its app id string is non-empty, and a hidden button gets
     * no listener. The notice is hidden only when none is offered; for example, just a Wechat id
     * set gives a count of 1 and the notice stays.
     */
    private void initThirdPartyButtons(View rootView) {
        int buttonCount = 0;

        // QQ button
        ImageButton btnQQ = (ImageButton) rootView.findViewById(R.id.login_qq);
        if (TextUtils.isEmpty(context.getString(R.string.qq_app_id))) {
            btnQQ.setVisibility(View.GONE);
        } else {
            qqListener = new QqAuthListener(this);
            btnQQ.setOnClickListener(new QqLoginClickListener(this));
            buttonCount++;
        }

        // Weibo button
        ImageButton btnWeibo = (ImageButton) rootView.findViewById(R.id.login_weibo);
        if (TextUtils.isEmpty(context.getString(R.string.weibo_app_id))) {
            btnWeibo.setVisibility(View.GONE);
        } else {
            buttonCount++;
            weiboAppId = context.getString(R.string.weibo_app_id);
            // The SDK's AuthInfo takes the app id, redirect URL and requested scope.
            weiboAuthConfig = new AuthInfo(context, weiboAppId, context.getString(R.string.weibo_app_redirect_url), "snsapi_userinfo");
            weiboAuthListener = new WeiboLoginAuthListener(this);
            btnWeibo.setOnClickListener(new WeiboLoginClickListener(this));
        }
        // Wechat button
        ImageButton btnWechat = (ImageButton) rootView.findViewById(R.id.login_wechat);
        if (TextUtils.isEmpty(context.getString(R.string.wechat_app_id))) {
            btnWechat.setVisibility(View.GONE);
        } else {
            buttonCount++;
            wechatAppId = context.getString(R.string.wechat_app_id);
            // The Wechat API is created with signature checking on, and the app id is registered
            // before the button can start a login.
            wxApi = WXAPIFactory.createWXAPI(context, wechatAppId, true);
            wxApi.registerApp(wechatAppId);
            btnWechat.setOnClickListener(new WechatLoginClickListener(this));
        }

        if (buttonCount == 0) {
            rootView.findViewById(R.id.login_third_party_notice).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 30) {
                user = User.jsonToUser(AccountManager.getInstance().getUserJson(context));
                if (user != null) {
                    container.removeAllViews();
                    contentView = LayoutInflater.from(context).inflate(R.layout.maccount_fragment_account, null, false);
                    container.addView(contentView);
                    initAccountViews(contentView);
                    updateAccountView();
                }
            }
            // Every OK result, whatever its request code, is also handed to the SDK of the current
            // provider. Wechat gets nothing here; its state is checked on resume by
            // checkWechatLogin.
            if (loginType == 1) {
                // QQ.
                if (tencent != null) {
                    Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
                }
            } else if (loginType == 3) {
                // Weibo
                if (ssoHandler != null) {
                    ssoHandler.authorizeCallBack(requestCode, resultCode, data);
                }
            } else if (loginType == 2) {
                // Wechat
            }
        }
    }

    /**
     * Hides the progress area and starts RegisterActivity with a JSON string holding the login
     * type, any third-party id, nick name and icon, and the installation id. A JSONException is
     * swallowed, so the activity may get a partly built object. A type 4 user also passes its id.
     * The result comes back to onActivityResult as request code 30.
     */
    final void openRegister() {
        progressBarArea.setVisibility(View.GONE);
        JSONObject object = new JSONObject();
        try {
            object.put("type", loginType);
            if (!TextUtils.isEmpty(thirdPartyId)) {
                object.put("thirdPartyId", thirdPartyId);
            }
            if (!TextUtils.isEmpty(nickName)) {
                object.put("nickName", nickName);
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                object.put("icon", iconUrl);
            }
            object.put("installationId", MLInstallation.getCurrentInstallation().getInstallationId());
        } catch (JSONException e) {
        }
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("intent_key_json_object", object.toString());
        if (user != null && user.getType() == 4) {
            intent.putExtra("intent_key_user_id", user.getId());
        }
        startActivityForResult(intent, 30);
    }

    final void loadCopyrightStatus() {
        ToastUtils.log("start checkCopyRightShow");
        AccountRepository.getInstance().checkCopyRight(new CopyrightCallback(this));
    }

    /**
     * Fills the account page from user. User must be non-null and initAccountViews must have run,
     * since the image and text views are used without null checks.
     */
    final void updateAccountView() {
        if (remainMoneyText != null) {
            // Balance is held in hundredths: 1234 becomes 12.34 before it is formatted into the
            // money string.
            String deposit = String.format(context.getString(R.string.fragment_account_money_unit), (user.getBalance() / 100.0D));
            // The enlarged colored span runs from 0 to the string length minus the template length
            // plus 6, that difference being how many characters formatting added over the
            // template; 3 extra characters give an end of 9. The integral span below uses the same
            // rule with 4.
            remainMoneyText.setText(SpanUtils.buildSpan(context, deposit,
                    R.color.text_color_high_light, 1.8f, 0, deposit.length() - context.getString(R.string.fragment_account_money_unit).length() + 6));
        }
        if (integralText != null) {
            String integral = String.format(context.getString(R.string.fragment_account_integral_unit), user.getIntegral());
            integralText.setText(SpanUtils.buildSpan(context, integral,
                    R.color.text_color_blue, 1.8f, 0, integral.length() - context.getString(R.string.fragment_account_integral_unit).length() + 4));
        }

        // Picasso shows the bundled drawable while loading and on failure; the avatar below is
        // also cropped by CircleTransform.
        Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(user.getBackground()))
                .error(R.drawable.user_bg)
                .placeholder(R.drawable.user_bg)
                .into(userBgView);

        Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(user.getIcon()))
                .error(R.drawable.ic_timeline_head)
                .placeholder(R.drawable.ic_timeline_head)
                .transform(new CircleTransform())
                .into(userHeadView);

        // An empty nickname shows a fallback string.
        userNameText.setText(TextUtils.isEmpty(user.getNickname()) ? context.getString(R.string.fragment_account_user_no_name) : user.getNickname());
        if (TextUtils.isEmpty(user.getLevelName())) {
            userLevelNameText.setVisibility(View.GONE);
            userLevelTimeText.setVisibility(View.GONE);
        } else {
            userLevelNameText.setVisibility(View.VISIBLE);
            userLevelTimeText.setVisibility(View.VISIBLE);
            // Expiry is read from the raw stored values; any failure, such as a missing start
            // value unboxed from null or a value of the wrong type, lands in the catch and shows
            // only the level name.
            try {
                AccountManager accountManager = AccountManager.getInstance();
                long startTime = (Long) accountManager.getUserValue(context, "levelStartAt");
                long expire = 0L;
                Object object = accountManager.getNestedUserValue(context, "level", "expireTime");
                // The nested expire time may be stored as Integer or Long; any other type leaves
                // it 0.
                if (object instanceof Integer) {
                    expire = (Integer) object;
                }
                if (object instanceof Long) {
                    expire = (Long) object;
                }
                // Without both a positive start and a positive expire, only the level name is
                // shown.
                if (startTime <= 0L || expire <= 0L) {
                    userLevelNameText.setText(user.getLevelName());
                    userLevelTimeText.setVisibility(View.GONE);
                } else {
                    // Start plus expire gives the expiry in epoch milliseconds. The pattern's
                    // leading space separates the date from the level name, and the combined text
                    // replaces the separate name view.
                    Date date = new Date(startTime + expire);
                    // Formats in the device's default locale and time zone.
                    SimpleDateFormat sDateFormat = new SimpleDateFormat(" yyyy-MM-dd");
                    String dateString = sDateFormat.format(date);
                    String info = user.getLevelName() + dateString + context.getString(R.string.account_info_level_expire_time);
                    userLevelTimeText.setText(info);
                    userLevelNameText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                userLevelNameText.setText(user.getLevelName());
                userLevelTimeText.setVisibility(View.GONE);
            }
        }
        userTelText.setText(user.getPhone());
    }

    /**
     * Wires the account page from integer resource flags. Balance and integral areas are used only
     * when both features are 1; with just one on, a custom area shows that one and the other text
     * view stays null; with neither, the area is hidden. Module entries compare their flag to
     * 1000: 1000 or more hides the entry, and smaller values wire its click listener.
     */
    final void initAccountViews(View rootView) {
        if (context instanceof AccountActivity) {
            if (getResources().getInteger(R.integer.must_login) == 1) {
                ActionBar toolbar = ((AppCompatActivity) context).getSupportActionBar();
                if (toolbar != null) {
                    toolbar.setDisplayHomeAsUpEnabled(true);
                } else {
                    // Posted as in initLoginViews when the action bar isn't ready yet, here to
                    // turn the up arrow on.
                    new Handler().post(new EnableBackRunnable(this));
                }
            }
        }

        copyrightView = rootView.findViewById(R.id.account_settings_copyright);

        // User info.
        rootView.findViewById(R.id.account_user_info).setOnClickListener(new UserInfoClickListener(this));

        if (getActivity().getResources().getInteger(R.integer.balance_available) == 1 && getActivity().getResources().getInteger(R.integer.integral_available) == 1) {
            // User's money.
            rootView.findViewById(R.id.account_balance_area).setOnClickListener(new BalanceClickListener(this));

            // User's integral.
            rootView.findViewById(R.id.account_integral_area).setOnClickListener(new MyPointsClickListener(this));

            integralText = (TextView) rootView.findViewById(R.id.account_integral);
            remainMoneyText = (TextView) rootView.findViewById(R.id.account_remain_money);
        } else {
            FrameLayout vipArea = (FrameLayout) rootView.findViewById(R.id.account_private_area);
            vipArea.removeAllViews();
            View vipAreaView = LayoutInflater.from(context).inflate(R.layout.maccount_fragment_account_private_area_custom, null, false);
            if (getActivity().getResources().getInteger(R.integer.balance_available) == 1) {
                vipArea.addView(vipAreaView);
                remainMoneyText = (TextView) vipAreaView.findViewById(R.id.account_custom_no);
                TextView balance = (TextView) vipAreaView.findViewById(R.id.account_custom_title);
                balance.setText(context.getString(R.string.fragment_account_user_remain_money));
                vipArea.setOnClickListener(new MyBalanceClickListener(this));
            } else if (getActivity().getResources().getInteger(R.integer.integral_available) == 1) {
                vipArea.addView(vipAreaView);
                integralText = (TextView) vipAreaView.findViewById(R.id.account_custom_no);
                TextView points = (TextView) vipAreaView.findViewById(R.id.account_custom_title);
                points.setText(context.getString(R.string.fragment_account_integral));
                vipArea.setOnClickListener(new MyPointsMenuClickListener(this));
            } else {
                vipArea.setVisibility(View.GONE);
            }
        }
        // A circle value of 999 shows and wires the entry; 1000 hides it.
        if (getActivity().getResources().getInteger(R.integer.circle) >= 1000) {
            rootView.findViewById(R.id.account_circle).setVisibility(View.GONE);
        } else {
            // Circle.
            rootView.findViewById(R.id.account_circle).setOnClickListener(new CircleClickListener(this));
        }

        // Favorites are hidden only when product and reserve are both at or above 1000; either one
        // below keeps the entry.
        if (getActivity().getResources().getInteger(R.integer.product) >= 1000
                && getActivity().getResources().getInteger(R.integer.reserve) >= 1000) {
            rootView.findViewById(R.id.account_favor_area).setVisibility(View.GONE);
        } else {
            // My favorites.
            rootView.findViewById(R.id.account_favor_area).setOnClickListener(new FavorClickListener(this));
        }
        if (getActivity().getResources().getInteger(R.integer.reserve) >= 1000) {
            rootView.findViewById(R.id.account_reserve_area).setVisibility(View.GONE);
        } else {
            // My reserve.
            rootView.findViewById(R.id.account_reserve_area).setOnClickListener(new ReserveOrderClickListener(this));
        }
        // Distribution and the vip card use an exact switch of 1 instead of the 1000 threshold.
        if (getActivity().getResources().getInteger(R.integer.income_available) == 1) {
            rootView.findViewById(R.id.account_distributors_area).setOnClickListener(new DistributionClickListener(this));
        } else {
            rootView.findViewById(R.id.account_distributors_area).setVisibility(View.GONE);
        }

        if (getActivity().getResources().getInteger(R.integer.gamble) >= 1000) {
            rootView.findViewById(R.id.account_gamble_area).setVisibility(View.GONE);
        } else {
            // My gamble.
            rootView.findViewById(R.id.account_gamble_area).setOnClickListener(new GambleOrderClickListener(this));
        }

        if (getActivity().getResources().getInteger(R.integer.forum) >= 1000) {
            rootView.findViewById(R.id.account_forum_area).setVisibility(View.GONE);
        } else {
            // My forum.
            rootView.findViewById(R.id.account_forum_area).setOnClickListener(new ForumClickListener(this));
        }

        // My vip
        if (getActivity().getResources().getInteger(R.integer.member_ship_card_available) == 1) {
            rootView.findViewById(R.id.account_vip_area).setOnClickListener(new VipClickListener(this));
        } else {
            rootView.findViewById(R.id.account_vip_area).setVisibility(View.GONE);
        }

        // My settings.
        rootView.findViewById(R.id.account_settings_area).setOnClickListener(new SettingsClickListener(this));

        // Looked up last, yet still before updateAccountView, which needs them all.
        userBgView = (ImageView) rootView.findViewById(R.id.account_user_bg);
        userHeadView = (ImageView) rootView.findViewById(R.id.account_user_head);
        userNameText = (TextView) rootView.findViewById(R.id.account_user_name);
        userLevelNameText = (TextView) rootView.findViewById(R.id.account_user_level_name);
        userLevelTimeText = (TextView) rootView.findViewById(R.id.account_user_level_name_time);
        userTelText = (TextView) rootView.findViewById(R.id.account_user_tel);
        userHeadView.setOnClickListener(new AvatarClickListener(this));

        if (context.getResources().getInteger(R.integer.order) >= 1000) {
            rootView.findViewById(R.id.account_after_sale_area).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.account_after_sale_area).setOnClickListener(new AfterSaleClickListener(this));
        }
    }

    /**
     * Requests the provider's user info with the auth info stored for the current loginType, which
     * must be set first or the call throws on null. QQ and Weibo go through forType, Wechat calls
     * the singleton directly, and any other loginType does nothing.
     */
    final void fetchThirdPartyInfo() {
        switch (loginType) {
            case 1:
                // QQ
                SocialLoginApi.getInstance().forType(loginType)
                        .requestQqUserInfo(qqAuthInfo.getAccessToken(), qqAuthInfo.getOpenId(), context.getString(R.string.qq_app_id), new QqUserInfoCallback(this));
                break;
            case 2:
                // Wechat
                SocialLoginApi.getInstance().requestWechatUserInfo(wechatAuthInfo.getAccessToken(), wechatAuthInfo.getOpenId(), new WechatUserInfoCallback(this));
                break;
            case 3:
                // Weibo
                SocialLoginApi.getInstance().forType(loginType).requestWeiboUserInfo(weiboAuthInfo.getAccessToken(), weiboAuthInfo.getUid(), new WeiboUserInfoCallback(this));
                break;
        }
    }

    /**
     * Shows the progress area and sends loginType with the given JSON; ThirdAuthCallback receives
     * the outcome along with this fragment.
     */
    void submitThirdPartyLogin(JSONObject jsonObject) {
        progressBarArea.setVisibility(View.VISIBLE);
        AccountRepository.getInstance().thirdPartyLogin(loginType, jsonObject, new ThirdAuthCallback(this));
    }

    /**
     * Refreshes the stored user's profile by id. User must be non-null, which holds on the only
     * call path, the account branch of onCreateView.
     */
    private void fetchUserInfo() {
        ToastUtils.log("start getUserInfo");
        AccountRepository.getInstance().getUser(user.getId(), new ProfileUpdateCallback(this));
    }

}
