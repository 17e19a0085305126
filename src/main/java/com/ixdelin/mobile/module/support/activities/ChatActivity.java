/*
 * Runs a one-to-one support chat: the other party comes from the launching intent, and recent
 * history loads through the MLParrot client in pages of ten. Incoming, self-sent and presence
 * events arrive through handlers registered in initViews, and messages are converted into Message
 * rows for the RecyclerView. sendMessage sends text or an image through the client, opens a
 * session record on the support API and appends a local copy. lockContentHeight and the delayed
 * unlock pin the content area's height while the input switches between keyboard and emoji panel.
 * App-wide message listening is stopped in initData and restarted in onDestroy, which also
 * unregisters the handlers.
 */
package com.ixdelin.mobile.module.support.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.MessageBuilder;
import com.dalvomex.im.entity.MessageSource;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.adapter.EmojiAdapter;
import com.ixdelin.mobile.module.common.adapter.GridPagerAdapter;
import com.ixdelin.mobile.module.common.multi_image_selector.MultiImageSelector;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.common.util.NetworkUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.common.widget.EmojiLayout;
import com.ixdelin.mobile.module.common.widget.Indicator;
import com.ixdelin.mobile.module.support.R;
import com.ixdelin.mobile.module.support.adapters.MessageAdapter;
import com.ixdelin.mobile.module.support.api.SupportApiClient;
import com.ixdelin.mobile.module.support.models.ChatRecord;
import com.ixdelin.mobile.module.support.models.DeviceInfo;
import com.ixdelin.mobile.module.support.models.Member;
import com.ixdelin.mobile.module.im.models.Message;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * friendStatusHandler is registered for both stranger-offline and friend-offline events, and
     * strangerStatusHandler for both online events. onDestroy removes these same instances, so
     * they must not be replaced while the activity lives.
     */
    private SimpleDataHandler<String> friendStatusHandler = new MemberOfflineHandler(this);
    private SimpleDataHandler<String> strangerStatusHandler = new MemberOnlineHandler(this);
    /**
     * Kept as a field so onRefresh can cancel this exact pending instance with removeCallbacks.
     */
    Runnable showRefreshTask = new ShowRefreshTask(this);
    EmojiLayout emojiLayout;
    ArrayList<Message> messages;
    String chatId;
    SwipeRefreshLayout refreshLayout;
    TextView titleView;
    View emptyView;
    Handler handler;
    LinearLayout inputArea;
    TextView voiceButton;
    private ImageView emojiButton;
    ImageView voiceSwitch;
    EditText inputEditText;
    TextView sendButton;
    ImageView addButton;
    FrameLayout contentLayout;
    Context context;
    Indicator indicator;
    ViewPager viewPager;
    /**
     * While set, a pull-to-refresh only shows a toast and stops the spinner instead of loading
     * another page.
     */
    boolean noMore;
    MLParrot parrot;
    ProgressDialog uploadDialog;
    ArrayList<String> selectedImages;
    /**
     * Incremented once per upload handed to the API in uploadImage; an empty encoded bitmap leaves
     * it unchanged.
     */
    int uploadingCount;
    /**
     * Number of ten-message pages loadHistory asks for; set to 1 in initData and raised by one on
     * each refresh.
     */
    int page;
    private String myName;
    Member member;

    List<GridView> gridViews;
    private GridPagerAdapter emojiAdapter;
    private MessageAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Registered together with selfMessageHandler in registerMessageListeners and removed in
     * onDestroy.
     */
    private SimpleDataHandler<com.dalvomex.im.entity.Message> messageHandler = new IncomingMessageHandler(this);

    private SimpleDataHandler<com.dalvomex.im.entity.Message> selfMessageHandler = new SelfMessageHandler(this);

    /**
     * Converts the client message, adds it at the end, notifies one insertion at the last index
     * and scrolls there; with 4 rows already shown, the new row lands at index 4.
     */
    void appendMessage(com.dalvomex.im.entity.Message msg) {
        messages.add(convertMessage(msg));
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msupport_activity_chat);
        initData();
    }

    @Override
    public void finish() {
        // Only when some message is shown, a timestamp 2000 ms past the current time is stored for
        // this chat before finishing; an empty chat stores nothing.
        if(messages != null && messages.size() > 0) {
            long ts = new Date().getTime() + 2000;
            ToastUtils.log("finish ts : " + ts);
            ImMessageTimestamps.saveImTimestamp(context, chatId, ts);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the image selector started in pickImages, while codes 11 and 22 just
        // close the chat on success. Other codes, and any result other than OK, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                selectedImages = data.getStringArrayListExtra("select_result");
                if (selectedImages != null && !selectedImages.isEmpty()) {
                    // Screen size is read here on the main thread and handed to the background
                    // FileSendRunnable; the uploading dialog was built non-cancelable in initData,
                    // so the user cannot dismiss it.
                    int screenWidth = DisplayUtils.getScreenWidth(context);
                    int screenHeight = DisplayUtils.getScreenHeight(context);
                    uploadDialog.show();
                    new Thread(new FileSendRunnable(this, screenWidth, screenHeight)).start();
                }
            } else if (requestCode == 11) {
                finish();
            } else if (requestCode == 22) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        ToastUtils.log("onBackPressed");

        // With the keyboard open, hiding the emoji area is posted for 200 ms later and the back
        // press still falls through to the default handling. With only the emoji panel showing,
        // back hides the panel and is consumed by the return.
        if (emojiLayout.isKeyboardOpen()) {
            emojiLayout.postDelayed(new HideEmojiAreaRunnable(this), 200);
            unlockContentHeightDelayed();
        } else if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.postDelayed(new HideEmojiSelectRunnable(this), 200);
            unlockContentHeightDelayed();
            return;
        }
        super.onBackPressed();
    }

    void uploadImage(Bitmap bitmap) {
        // PNG is lossless, so the quality of 100 has no effect; the whole bitmap is encoded in
        // memory, and an empty result skips the upload.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        if (bytes != null && bytes.length != 0) {
            ToastUtils.log("start uploadFile");
            uploadingCount++;
            SupportApiClient.getInstance().uploadIcon(bytes, new UploadFileCallback(this));
        }
    }

    private void initData() {
        // context is assigned first because the title text and the upload dialog below are built
        // from it.
        context = this;
        parrot = MLParrot.getInstance();
        // App-wide message listening is stopped and the notification count and notification
        // cleared while the chat is open; onDestroy restarts listening.
        CommonApplication.getInstance().stopMessageListening();
        CommonApplication.getInstance().notificationCount = 0;
        CommonApplication.getInstance().cancelNotification();

        // The toolbar must be set up before the intent is read, because the member branch below
        // writes into titleView, which initToolbar assigns.
        initToolbar();
        String group = getIntent().getStringExtra("group_id");
        String user = getIntent().getStringExtra("user_id");

        ToastUtils.log("notification intent group_id : " + group);
        ToastUtils.log("notification intent user_id : " + user);

        // A non-empty user_id wins: a Member is built with only that id, loadMember fetches the
        // rest, and the title is left alone here. Otherwise the serialized member extra is used
        // and the title shows its nickname plus an online or offline suffix. If neither is
        // present, member and chatId stay null.
        if (!TextUtils.isEmpty(user)) {
            member = new Member();
            member.setId(user);
            loadMember();
            chatId = member.getId();
        } else {
            member = (Member) getIntent().getSerializableExtra("member");
            ToastUtils.log("intent mMember : " + member);
            if (member != null) {
                chatId = member.getId();
                if (member.isOnline()) {
                    titleView.setText(member.getNickName() + context.getString(R.string.msupport_online));
                } else {
                    titleView.setText(member.getNickName() + context.getString(R.string.msupport_activity_chat_offline));
                }
            }
        }

        // handler, page and the dialog must exist before initViews, which posts showRefreshTask on
        // handler and loads page 1 of history for chatId.
        handler = new Handler();
        page = 1;
        myName = AccountManager.getInstance().getNickName(this);

        uploadDialog = new ProgressDialog(context);
        uploadDialog.setIndeterminate(true);
        uploadDialog.setMessage(getString(R.string.msupport_activity_chat_dialog_uploading));
        uploadDialog.setCancelable(false);

        initViews();
    }

    private void loadMember() {
        String myId = AccountManager.getInstance().getAccountId(context);
        SupportApiClient.getInstance().fetchMembers(myId, new String[]{member.getId()}, 0, 1, new MemberFetchCallback(this));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    private void initViews() {
        emptyView = findViewById(R.id.empty);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.chat_recycle);

        // The list is created only if absent, and history loads only while it is empty, with the
        // refresh spinner posted to appear 100 ms later.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        if (messages.isEmpty()) {
            handler.postDelayed(showRefreshTask, 100);
            loadHistory();
        }

        if (adapter == null) {
            adapter = new MessageAdapter(this, messages);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        registerMessageListeners();
        parrot.onStrangerOffline(friendStatusHandler);
        parrot.onStrangerOnline(strangerStatusHandler);
        parrot.onFriendOffline(friendStatusHandler);
        parrot.onFriendOnline(strangerStatusHandler);
        initInputViews();
        initEmojiPanel();
    }

    private void initInputViews() {
        inputArea = (LinearLayout) findViewById(R.id.btn_input_area);
        voiceButton = (TextView) findViewById(R.id.btn_voice);
        voiceSwitch = (ImageView) findViewById(R.id.btn_voice_switch);
        emojiButton = (ImageView) findViewById(R.id.chat_emoji);
        emojiLayout = (EmojiLayout) findViewById(R.id.ly_kvml);
        emojiLayout.setOnKeyBoardListener(new KeyboardPanelListener(this));
        emojiButton.setOnClickListener(new EmojiButtonClickListener(this));

        voiceSwitch.setOnClickListener(new VoiceToggleClickListener(this));
        inputEditText = (EditText) findViewById(R.id.chat_input);
        sendButton = (TextView) findViewById(R.id.chat_send);

        addButton = (ImageView) findViewById(R.id.chat_add);
        inputEditText.setOnTouchListener(new InputTouchListener(this));
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        sendButton.setOnClickListener(new SendClickListener(this));
        addButton.setOnClickListener(new PickImageClickListener(this));
    }

    private void initEmojiPanel() {
        indicator = (Indicator) findViewById(R.id.emoji_indicator);
        indicator.setBackgroundResource(R.drawable.ic_indicator_primary_color);
        viewPager = (ViewPager) findViewById(R.id.emoji_viewpager);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // The pager takes four fifths of the emoji layout's current height: a 500 px layout gives
        // a 400 px pager.
        params.height = emojiLayout.getCurrentHeight() * 4 / 5;
        viewPager.setLayoutParams(params);

        gridViews = new ArrayList<>();
        emojiAdapter = new GridPagerAdapter(gridViews);
        viewPager.setAdapter(emojiAdapter);
        // The count of 4 matches the four grid pages built in the loop below; each EmojiAdapter
        // gets its page index i over the shared list of emoji names.
        indicator.setCount(4);
        indicator.setCurrentPosition(0);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        ArrayList<String> bigEmoji = EmojiImageLoader.getInstance(this).getEmojiNames();

        for (int i = 0; i < 4; i++) {
            GridView view = new GridView(context);
            EmojiAdapter adapter = new EmojiAdapter(context, bigEmoji, i);
            view.setAdapter(adapter);
            view.setGravity(Gravity.CENTER);
            view.setClickable(true);
            view.setFocusable(true);
            view.setNumColumns(7);
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            // Each page holds three rows of 40 dp cells, and the leftover height becomes two row
            // gaps of space/3 plus top and bottom padding of space/6. At 2 px per dp with a 400 px
            // pager: 400 - 3*80 = 160, gaps of 53 px and padding of 26 px, 398 px in all.
            int space = params.height - DisplayUtils.dpToPx(this, 40) * 3;
            view.setVerticalSpacing(space / 3);
            view.setPadding(0, space / 6, 0, space / 6);
            gridViews.add(view);
            view.setOnItemClickListener(new EmojiItemClickListener(this, adapter));
        }
        // Notified once, after all four grids are in the list given to the adapter.
        emojiAdapter.notifyDataSetChanged();
    }

    final void lockContentHeight() {
        ToastUtils.log("lockContentHeight");
        if (contentLayout == null) {
            contentLayout = (FrameLayout) findViewById(R.id.content);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // A zero height means the content has not been laid out yet, so the emoji panel is hidden
        // instead of pinning. Otherwise the current pixel height is fixed and the weight set to 0,
        // so the LinearLayout no longer hands it spare space; UnlockContentTask later restores a
        // weight of 1.
        if (contentLayout.getHeight() == 0) {
            emojiLayout.setVisibility(View.GONE);
        } else {
            params.height = contentLayout.getHeight();
            params.weight = 0.0F;
        }
    }

    final void unlockContentHeightDelayed() {
        ToastUtils.log("unlockContentHeightDelayed");
        // The weight is restored 100 ms later through UnlockContentTask, on the input field's
        // message queue; the pinned height value itself is left as set.
        inputEditText.postDelayed(new UnlockContentTask(this), 100);
    }

    public void pickImages() {
        // READ_EXTERNAL_STORAGE is checked only on API 16 and later. A missing grant asks for it
        // with request code 101, and onRequestPermissionsResult calls this method again once it is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_rationale), 101);
        } else {
            // Up to 9 images with a camera entry, starting from an empty selection; the result
            // comes back to onActivityResult under request code 2.
            MultiImageSelector selector = MultiImageSelector.create(this)
                    .showCamera(true)
                    .count(9)
                    .multi();
            selector.origin(new ArrayList<String>()).start(this, 2);
        }
    }

    private void loadHistory() {
        RecentMessageHandler callback = new RecentMessageHandler(this);
        // Asks for the newest page*10 messages before now, so each refresh asks again from the
        // present for ten more: page 1 asks for 10, page 3 for 30.
        parrot.recentStrangerMessages(chatId, new Date().getTime(), page * 10, callback);
    }

    private void registerMessageListeners() {
        ToastUtils.log("register onNewMessage() ");
        parrot.onMessage(messageHandler).onSelfMessage(selfMessageHandler);
    }

    final void scrollToBottom() {
        recyclerView.scrollToPosition(adapter.getItemCount()-1);
    }

    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    final void sendMessage(String pic, int type) {
        // The empty placeholder is hidden because a message is about to be appended.
        emptyView.setVisibility(View.GONE);
        com.dalvomex.im.entity.Message parrotMessage = null;
        // Type 0 builds a text message and type 1 an image message, both using the string as the
        // body; any other type falls back to text.
        switch (type) {
            case 0:
                parrotMessage = MessageBuilder.newBuilder()
                        .to(chatId, false)
                        .text(pic);
                break;
            case 1:
                parrotMessage = MessageBuilder.newBuilder()
                        .to(chatId, false)
                        .image(pic);
                break;
            default:
                parrotMessage = MessageBuilder.newBuilder()
                        .to(chatId, false)
                        .text(pic);
                break;
        }
        parrot.sendMessage(parrotMessage, new SendMessageHandler(this));
        // Each send also opens a session record on the support API, built from the current account
        // and device details.
        SupportApiClient.getInstance().openSession(buildChatRecord(), new OpenSessionCallback(this));
        // The timestamp and a sender with this client's id are set on the message before it is
        // appended, so convertMessage shows it as the user's own message.
        parrotMessage.setTs(new Date().getTime());
        MessageSource source = new MessageSource();
        source.setId(parrot.getClientId());
        parrotMessage.setFrom(source);
        appendMessage(parrotMessage);
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale should be shown, the dialog's OK button continues
        // through PermissionRequestListener and Cancel only closes the dialog; otherwise the
        // system prompt is shown directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.permission_dialog_ok, new PermissionRequestListener(this, permission, requestCode))
                    .setNegativeButton(R.string.permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 101) {
            // An empty grantResults array, as when the request is interrupted, counts as denied
            // and does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImages();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    void replaceMessages(List<com.dalvomex.im.entity.Message> messageResponse) {
        // The list is cleared and refilled in place, then the whole adapter is refreshed.
        messages.clear();
        for (com.dalvomex.im.entity.Message message : messageResponse) {
            messages.add(convertMessage(message));
        }
        adapter.notifyDataSetChanged();
        // Exactly ten rows scroll to the newest at the bottom; any other count scrolls to the top,
        // so a second page of 20 shows its oldest rows first.
        if (messages.size() == 10) {
            scrollToBottom();
        } else {
            scrollToTop();
        }
    }

    private Message convertMessage(com.dalvomex.im.entity.Message m) {
        Message message = new Message();
        // Media 1 carries an image URL in the body and no text; 0 and any other media value are
        // shown as text.
        switch (m.getContent().getMedia()) {
            case 0:
                message.setContent(m.getContent().getBody());
                break;
            case 1:
                message.setContent(null);
                message.setImageUrl(m.getContent().getBody());
                break;
            default:
                message.setContent(m.getContent().getBody());
                break;
        }

        message.setTimestamp(m.getTs());

        ToastUtils.log("getMessageFrom message : " + m);

        // A message with no sender, or whose sender id equals this client's id, is shown as the
        // user's own, with the account name and icon. Any other sender is shown with the member's
        // nickname, remark name, icon and signature, so member must be set by then.
        if (m.getFrom() != null) {
            if (m.getFrom().getId().equals(parrot.getClientId())) {
                message.setIsMe(true);
                message.setSpeakId(parrot.getClientId());
                message.setName(myName);
                message.setAvatar(AccountManager.getInstance().getIcon(context));
            } else {
                message.setIsMe(false);
                message.setSpeakId(m.getFrom().getId());
                message.setName(member.getNickName());
                message.setRemarkName(member.getRemarkName());
                message.setAvatar(member.getIcon());
                message.setSignature(member.getSignature());
            }
        } else {
            message.setIsMe(true);
            message.setSpeakId(parrot.getClientId());
            message.setName(myName);
            message.setAvatar(AccountManager.getInstance().getIcon(context));
        }
        return message;
    }

    @Override
    public void onRefresh() {
        // With noMore set, the spinner is stopped and any pending showRefreshTask removed so it
        // cannot turn the spinner back on; otherwise the next, larger page is requested.
        if (noMore) {
            ToastUtils.show(context, R.string.msupport_activity_chat_no_more);
            handler.removeCallbacks(showRefreshTask);
            refreshLayout.setRefreshing(false);
        } else {
            page++;
            loadHistory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same handler instances registered in initViews, then restarts the app-wide
        // listening stopped in initData.
        parrot.offMessage(messageHandler);
        parrot.offSelfMessage(selfMessageHandler);


        parrot.offStrangerOnline(strangerStatusHandler);
        parrot.offStrangerOffline(friendStatusHandler);
        parrot.offFriendOnline(strangerStatusHandler);
        parrot.offFriendOffline(friendStatusHandler);
        CommonApplication.getInstance().startMessageListening();
    }

    private ChatRecord buildChatRecord() {
        // The record links this chat id, as the service id, to the signed-in account with status
        // 1, plus a snapshot of app, device, network and locale details; the device type and SDK
        // version are fixed strings.
        ChatRecord chatRecord = new ChatRecord();
        chatRecord.setCuServiceId(chatId);
        chatRecord.setUserId(AccountManager.getInstance().getAccountId(this));
        chatRecord.setStatus(1);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setAppId(context.getString(R.string.app_id));
        deviceInfo.setAppVersion(NetworkUtils.getAppVersion(context));
        deviceInfo.setAppName(context.getString(R.string.app_name));
        deviceInfo.setDeviceModel(NetworkUtils.getDeviceModel());
        deviceInfo.setOsVersion(NetworkUtils.getOsVersion());
        deviceInfo.setDeviceType("android");
        deviceInfo.setNetwork(NetworkUtils.getNetworkType(context));
        deviceInfo.setNational(NetworkUtils.getNational(context));
        deviceInfo.setLanguage(NetworkUtils.getLanguage(context));
        deviceInfo.setSdkVersion("0.9.7");
        chatRecord.setDeviceInfo(deviceInfo);
        return chatRecord;
    }
}
