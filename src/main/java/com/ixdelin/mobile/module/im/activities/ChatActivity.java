/*
 * Runs one chat screen, either one-to-one or group. initData picks the mode from the launch
 * intent's ids, or else from serialized Member/Group extras. It then calls initViews, which builds
 * the message list, the input controls and a four-page emoji grid. History is requested in windows
 * of ten per page through loadHistory, and each swipe-to-refresh in onRefresh raises the page.
 * Outgoing text, image and audio go through sendMessage, which sends a library message and then
 * appends a local copy through addMessage and convertMessage to the messages list the adapter
 * shows. While the screen is open the application's own message listening is stopped, and
 * onDestroy restarts it.
 */
package com.ixdelin.mobile.module.im.activities;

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
import android.support.v4.content.ContextCompat;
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
import android.widget.ImageButton;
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
import com.ixdelin.mobile.module.common.audio.AudioPlayer;
import com.ixdelin.mobile.module.common.audio.AudioRecorderButton;
import com.ixdelin.mobile.module.common.multi_image_selector.MultiImageSelector;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.common.widget.EmojiLayout;
import com.ixdelin.mobile.module.common.widget.Indicator;
import com.ixdelin.mobile.module.im.DrawableResources;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.adapter.MessageAdapter;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.Group;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.models.Message;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the storage permission asked before picking images; it is the only code
     * onRequestPermissionsResult acts on.
     */
    private static final int PERMISSIONS_REQUEST_STORAGE_IMAGE = 101;
    /**
     * Request code for the combined audio and storage request made in onCreate; its results fall
     * to the default branch of onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_RECORD = 200;
    /**
     * Request code for the multi-image selector, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_PICKER_IMAGE = 2;

    SwipeRefreshLayout refreshLayout;
    private RecyclerView messageList;
    LinearLayout inputArea;
    ImageView voiceSwitchButton;
    private ImageView emojiButton;
    EmojiLayout emojiLayout;

    FrameLayout contentFrame;
    View emptyView;
    EditText sendEdit;
    TextView sendButton;
    ImageView addButton;
    AudioRecorderButton voiceBtn;

    Indicator emojiIndicator;
    ViewPager emojiViewPager;
    TextView title;

    private ImageButton groupButton;
    Context context;
    Handler handler;

    /**
     * Set from the selector's select_result extra in onActivityResult just before the background
     * task is started.
     */
    ArrayList<String> selectedImagePaths;
    /**
     * Backing list shared with messageAdapter: loadMessages replaces its contents wholesale and
     * addMessage appends to it.
     */
    ArrayList<Message> messages;
    private MessageAdapter messageAdapter;

    /**
     * Group members; fetchGroupMembers resets it to an empty list, and convertMessage searches it
     * to fill sender names and avatars in group chats.
     */
    ArrayList<Member> members;
    Member member;
    Group group;
    boolean isGrouped;
    /**
     * Conversation target: the group id in group chats, the peer's member id in one-to-one chats;
     * used as recipient, history key and timestamp key.
     */
    String groupId;

    private String myName;

    /**
     * When true, onRefresh stops paging and only ends the refresh animation.
     */
    boolean noMoreMessages;
    /**
     * History page, starting at 1; loadHistory asks for page * 10 messages.
     */
    int page;
    /**
     * Incremented by uploadFile for each upload request it starts; empty data is not counted.
     */
    int pendingUploads;
    /**
     * Both handlers are built with this activity at field initialisation; they are registered only
     * for one-to-one chats but removed in onDestroy in every case.
     */
    private SimpleDataHandler<com.dalvomex.im.entity.Message> messageListener = new NewMessageHandler(this);
    private SimpleDataHandler<com.dalvomex.im.entity.Message> selfMessageListener = new SelfMessageHandler(this);
    private MLParrot chatClient;

    private String userId;

    List<GridView> emojiPages;
    private GridPagerAdapter emojiPagerAdapter;

    ProgressDialog progressDialog;
    /**
     * Posted 100 ms after setup when the list starts empty; onRefresh removes it once there are no
     * more messages.
     */
    Runnable loadTimeoutTask = new ShowRefreshRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_chat);
        initData();
        // On API 23+ both permissions are requested together, only when at least one is missing
        // and neither needs a rationale; if a rationale would be shown, nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasRecordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            boolean hasStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!(hasRecordPermission && hasStoragePermission)) {
                boolean showRecordRationale = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                boolean showStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!showRecordRationale && !showStorageRationale) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_RECORD);
                }
            }
        }
    }

    private void initData() {
        userId = AccountManager.getInstance().getAccountId(this);
        chatClient = MLParrot.getInstance();
        // Stops app-wide listening and clears the notification count while this chat is open;
        // onDestroy starts listening again.
        CommonApplication.getInstance().stopMessageListening();
        CommonApplication.getInstance().notificationCount = 0;
        CommonApplication.getInstance().cancelNotification();

        // Must run before the branches below, which write to title and later groupButton.
        initToolbar();
        // These locals shadow the userId and groupId fields. Past this block, the field userId
        // still holds the account id; every branch sets the field groupId through this.
        String groupId = getIntent().getStringExtra("group_id");
        String userId = getIntent().getStringExtra("user_id");
        ToastUtils.log("notification intent group_id : " + groupId);
        ToastUtils.log("notification intent user_id : " + userId);
        // A non-empty group_id wins over user_id; only when both are empty are the serialized
        // member and group extras used.
        if (!TextUtils.isEmpty(groupId)) {
            isGrouped = true;
            this.group = new Group();
            this.group.setId(groupId);
            this.groupId = this.group.getId();
            // Group info arrives asynchronously through GroupInfoHandler.
            chatClient.getGroupInfo(groupId, new GroupInfoHandler(this));
        } else if (!TextUtils.isEmpty(userId)) {
            isGrouped = false;
            this.member = new Member();
            this.member.setId(userId);
            // fetchMemberInfo reads the field userId (the account id) and this.member, so member
            // must be set first.
            fetchMemberInfo();
            this.groupId = this.member.getId();
        } else {
            member = (Member) getIntent().getSerializableExtra("member");
            group = (Group) getIntent().getSerializableExtra("group");
            ToastUtils.log("intent mMember : " + member);
            ToastUtils.log("intent mGroup : " + group);
            // If both extras are present, the member block runs last, so isGrouped ends false and
            // groupId holds the member id; if neither is present, isGrouped stays false and
            // groupId stays null.
            if (group != null) {
                isGrouped = true;
                this.groupId = group.getId();
                title.setText(group.getTitle());
                fetchGroupMembers();
            }
            if (member != null) {
                isGrouped = false;
                this.groupId = member.getId();
                title.setText(member.getNickName());
                // A remark name, when set, replaces the nickname just written to the title.
                if (member.getRemarkName() != null) {
                    title.setText(member.getRemarkName());
                }
            }
        }
        context = this;
        handler = new Handler();
        // Paging restarts at the first window of ten.
        page = 1;
        myName = AccountManager.getInstance().getNickName(this);
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(ImResourceIds.mim_activity_chat_dialog_uploading));
        progressDialog.setCancelable(false);
        if (isGrouped) {
            groupButton.setImageResource(DrawableResources.btn_toolbar_member);
        } else {
            groupButton.setImageResource(DrawableResources.btn_toolbar_user);
        }
        // Runs after isGrouped is settled because initViews branches on it.
        initViews();
    }

    /**
     * Requests a single member (offset 0, count 1) by the peer's id, on behalf of the account id
     * held in the field userId.
     */
    private void fetchMemberInfo() {
        ImRepository.getInstance().queryMembersByIds(userId,
                new String[]{member.getId()},
                0, 1, new MemberInfoCallback(this));
    }

    /**
     * Replaces members with an empty list, then requests every id in the group, using the group
     * size as the count.
     */
    final void fetchGroupMembers() {
        ToastUtils.log("start fetchGroupMemberData ");
        members = new ArrayList<>();
        String userId = AccountManager.getInstance().getAccountId(context);
        ImRepository.getInstance().queryMembersByIds(userId, group.getMembers().toArray(new String[0]),
                0, group.getMembers().size(), new GroupMemberCallback(this));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        title = (TextView) toolbar.findViewById(IdResources.title);
        groupButton = (ImageButton) toolbar.findViewById(IdResources.group);
        groupButton.setOnClickListener(new ChatInfoClickListener(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ChatFinishClickListener(this));
    }

    private void initViews() {
        emptyView = findViewById(IdResources.empty);

        refreshLayout = (SwipeRefreshLayout) findViewById(IdResources.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        refreshLayout.setOnRefreshListener(this);

        messageList = (RecyclerView) findViewById(IdResources.chat_recycle);
        // The null and empty checks let initViews reuse existing data and adapter; only an empty
        // list triggers the timeout task and, for one-to-one chats, the first history load.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        if (messages.isEmpty()) {
            handler.postDelayed(loadTimeoutTask, 100);
            if (!isGrouped) {
                loadHistory();
            }
        }
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(this, messages, isGrouped);
        }
        messageList.setAdapter(messageAdapter);
        messageList.setLayoutManager(new LinearLayoutManager(this));

        // Live message listeners are attached here only for one-to-one chats.
        if (!isGrouped) {
            registerMessageListeners();
        }

        initInputViews();
        initEmojiViews();
    }

    private void initInputViews() {
        inputArea = (LinearLayout) findViewById(IdResources.btn_input_area);
        voiceBtn = (AudioRecorderButton) findViewById(IdResources.btn_voice);
        voiceBtn.setAudioStateChangeListener(new AudioRecordListener(this));
        voiceSwitchButton = (ImageView) findViewById(IdResources.btn_voice_switch);
        emojiButton = (ImageView) findViewById(IdResources.chat_emoji);
        emojiLayout = (EmojiLayout) findViewById(IdResources.ly_kvml);
        emojiLayout.setOnKeyBoardListener(new ChatPanelListener(this));
        emojiButton.setOnClickListener(new EmojiButtonClickListener(this));
        voiceSwitchButton.setOnClickListener(new VoiceToggleListener(this));
        sendEdit = (EditText) findViewById(IdResources.chat_input);
        sendButton = (TextView) findViewById(IdResources.chat_send);
        addButton = (ImageView) findViewById(IdResources.chat_add);
        sendEdit.setOnTouchListener(new InputTouchListener(this));
        sendEdit.addTextChangedListener(new InputTextWatcher(this));
        sendButton.setOnClickListener(new SendClickListener(this));
        addButton.setOnClickListener(new ButtonClickListener(this));
    }

    private void initEmojiViews() {
        emojiIndicator = (Indicator) findViewById(IdResources.emoji_indicator);
        emojiIndicator.setBackgroundResource(R.drawable.ic_indicator_primary_color);
        emojiViewPager = (ViewPager) findViewById(IdResources.emoji_viewpager);
        LinearLayout.LayoutParams viewPagerParams = (LinearLayout.LayoutParams) emojiViewPager.getLayoutParams();
        // set emoji page height
        int emojiPageHeight = emojiLayout.getCurrentHeight() * 4 / 5;
        viewPagerParams.height = emojiPageHeight;
        emojiViewPager.setLayoutParams(viewPagerParams);

        emojiPages = new ArrayList<>();
        emojiPagerAdapter = new GridPagerAdapter(emojiPages);
        emojiViewPager.setAdapter(emojiPagerAdapter);
        // Four pages, matching the loop below; each EmojiAdapter gets its page index i.
        emojiIndicator.setCount(4);
        emojiIndicator.setCurrentItem(0);
        emojiViewPager.addOnPageChangeListener(new PageChangeListener(this));
        ArrayList<String> list = EmojiImageLoader.from(this).getEmojis();
        for (int i = 0; i < 4; i++) {
            GridView gridView = new GridView(context);
            EmojiAdapter adapter = new EmojiAdapter(context, list, i);
            gridView.setAdapter(adapter);
            gridView.setGravity(Gravity.CENTER);
            gridView.setClickable(true);
            gridView.setFocusable(true);
            gridView.setNumColumns(7);
            gridView.setBackgroundColor(context.getResources().getColor(R.color.white));
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            // Leaves room for three rows of 40 dp cells and splits the rest into spacing and
            // padding; for example, a 600 px page at 3x density gives 600 - 360 = 240, so spacing
            // is 80 px and padding is 40 px top and bottom.
            int contentHeightExclusivePadding = emojiPageHeight - DisplayUtils.dpToPx(this, 40) * 3;
            gridView.setVerticalSpacing(contentHeightExclusivePadding / 3);
            int paddingV = contentHeightExclusivePadding / 6;
            gridView.setPadding(0, paddingV, 0, paddingV);
            emojiPages.add(gridView);
            gridView.setOnItemClickListener(new SuggestionItemClickListener(this, adapter));
        }
        // Notified once, after all four pages are in emojiPages.
        emojiPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a rationale dialog whose OK button is handled by PermissionRequestListener and whose
     * cancel does nothing; without a rationale it requests the permission directly.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(ImResourceIds.permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(ImResourceIds.permission_dialog_ok, new PermissionRequestListener(this, permission, requestCode))
                    .setNegativeButton(ImResourceIds.permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Pins the content frame to its current pixel height with zero weight so its size stops
     * following the weight; if it has not been laid out yet (height 0), the emoji panel is hidden
     * instead.
     */
    final void lockContentHeight() {
        ToastUtils.log("lockContentHeight");
        if (contentFrame == null) {
            contentFrame = (FrameLayout) findViewById(IdResources.content);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
        if (contentFrame.getHeight() == 0) {
            emojiLayout.setVisibility(View.GONE);
        } else {
            params.height = contentFrame.getHeight();
            params.weight = 0.0F;
        }
    }

    /**
     * Unlocking is deferred 100 ms through a runnable posted on the input field.
     */
    final void unlockContentHeightDelayed() {
        ToastUtils.log("unlockContentHeightDelayed");
        sendEdit.postDelayed(new UnlockContentRunnable(this), 100);
    }

    /**
     * Asks for the newest page * 10 messages before now; for example, page 3 requests 30. Each
     * refresh reloads the whole window, and loadMessages replaces the list with it. The group call
     * also passes the account id.
     */
    final void loadHistory() {
        RecentMessageHandler handler = new RecentMessageHandler(this);
        if (isGrouped) {
            chatClient.recentGroupMessages(groupId, new Date().getTime(),
                    page * 10, userId, handler);
        } else {
            chatClient.recentMessages(groupId, new Date().getTime(),
                    page * 10, handler);
        }
    }

    /**
     * Registers both handlers in one chained call; offMessage and offSelfMessage in onDestroy undo
     * it.
     */
    final void registerMessageListeners() {
        ToastUtils.log("register onNewMessage() ");
        chatClient.onMessage(messageListener).onSelfMessage(selfMessageListener);
    }

    /**
     * Encodes the bitmap as PNG, a lossless format, so the quality value of 100 has no effect,
     * then uploads it with type 1, the code sendMessage and convertMessage use for images.
     */
    void sendBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] data = bos.toByteArray();
        uploadFile(data, 1);
    }

    void addMessage(com.dalvomex.im.entity.Message message) {
        messages.add(convertMessage(message));
        // Only the appended row is announced, followed by a scroll to it.
        messageAdapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();
    }

    final void scrollToBottom() {
        messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    private void scrollToTop() {
        messageList.scrollToPosition(0);
    }

    /**
     * Media codes: 2 is audio with the recorder time in the remark, 1 is an image, 0 and any other
     * value are text. The push title is the sender's name plus a full-width colon, and the push
     * body is a localized placeholder for media or the text itself.
     */
    void sendMessage(String body, int media) {
        emptyView.setVisibility(View.GONE);
        com.dalvomex.im.entity.Message message;
        if (isGrouped) {
            switch (media) {
                case 2:
                    message = MessageBuilder
                            .newBuilder()
                            .customPush(myName + "：", getString(ImResourceIds.mim_activity_notification_audio), null)
                            .toGroup(groupId)
                            .remark(String.valueOf(voiceBtn.getRecorderTime()))
                            .audio(body);
                    break;
                case 1:
                    message = MessageBuilder
                            .newBuilder()
                            .customPush(myName + "：", getString(ImResourceIds.mim_activity_notification_pic), null)
                            .toGroup(groupId)
                            .image(body);
                    break;
                case 0:
                default:
                    message = MessageBuilder
                            .newBuilder()
                            .customPush(myName + "：", body, null)
                            .toGroup(groupId)
                            .text(body);
                    break;
            }
        } else {
            // Same three cases as the group branch, but addressed with to(groupId, true) instead
            // of toGroup.
            switch (media) {
                case 2:
                    message = MessageBuilder
                            .newBuilder()
                            .customPush(myName + "：", getString(ImResourceIds.mim_activity_notification_audio), null)
                            .to(groupId, true)
                            .remark(String.valueOf(voiceBtn.getRecorderTime()))
                            .audio(body);
                    break;
                case 1:
                    message = MessageBuilder
                            .newBuilder()
                            .customPush(myName + "：", getString(ImResourceIds.mim_activity_notification_pic), null)
                            .to(groupId, true)
                            .image(body);
                    break;
                case 0:
                default:
                    message = MessageBuilder
                            .newBuilder()
                            .customPush(myName + "：", body, null)
                            .to(groupId, true)
                            .text(body);
                    break;
            }
        }
        // The local copy is stamped after sending with the current time and this client's id as
        // sender, so convertMessage shows it as the user's own message.
        chatClient.sendMessage(message, new SendMessageHandler(this));
        message.setTs(new Date().getTime());
        MessageSource from = new MessageSource();
        from.setId(chatClient.getClientId());
        message.setFrom(from);
        addMessage(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_STORAGE_IMAGE:
                // Permission granted: call pickImages again, which now passes its check and opens
                // the selector.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImages();
                }
                break;
            default:
                break;
        }
    }

    public void pickImages() {
        // On API 16+ read storage permission is required first; the selector then allows the
        // camera and multi-select of up to 9 images, starting with none preselected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(ImResourceIds.permission_rationale),
                    PERMISSIONS_REQUEST_STORAGE_IMAGE);
        } else {
            MultiImageSelector.create(this).showCamera(true).count(9).multi().origin(new ArrayList<String>()).start(this, REQUEST_CODE_PICKER_IMAGE);
        }
    }

    /**
     * Replaces the whole list with the fetched window; exactly 10 messages (a first full page)
     * scrolls to the bottom, any other count scrolls to the top, for example 20 after a second
     * refresh.
     */
    void loadMessages(List<com.dalvomex.im.entity.Message> list) {
        messages.clear();
        for (com.dalvomex.im.entity.Message message : list) {
            messages.add(convertMessage(message));
        }
        messageAdapter.notifyDataSetChanged();
        if (messages.size() == 10) {
            scrollToBottom();
        } else {
            scrollToTop();
        }
    }

    private void uploadFile(byte[] data, final int type) {
        // Null or empty data returns without counting an upload.
        if (data == null || data.length == 0) {
            return;
        }
        ToastUtils.log("start uploadFile");
        pendingUploads++;
        ImRepository.getInstance().uploadIcon(data, new UploadFileCallback(this, type));
    }

    /**
     * Maps a library message onto the app model by media code, then fills in the sender's identity
     * from the account, the group member list or the one-to-one member.
     */
    private Message convertMessage(com.dalvomex.im.entity.Message m) {
        Message message = new Message();
        switch (m.getContent().getMedia()) {
            case 2:
                message.setContent(null);
                message.setAudioUrl(m.getContent().getBody());
                try {
                    // The remark carries the audio length; a null or non-numeric remark falls back
                    // to 5.
                    message.setAudioTime(Integer.valueOf(m.getRemark()));
                } catch (Exception e) {
                    message.setAudioTime(5);
                }
                break;
            case 1:
                message.setContent(null);
                message.setImageUrl(m.getContent().getBody());
                break;
            case 0:
            default:
                message.setContent(m.getContent().getBody());
                break;
        }

        message.setTimestamp(m.getTs());
        ToastUtils.log("getMessageFrom message : " + m);
        // A message with no sender is treated as the user's own.
        if (m.getFrom() != null) {
            if (m.getFrom().getId().equals(chatClient.getClientId())) {
                message.setIsMe(true);
                message.setSpeakId(chatClient.getClientId());
                message.setName(myName);
                message.setAvatar(AccountManager.getInstance().getIcon(context));
            } else {
                message.setIsMe(false);
                message.setSpeakId(m.getFrom().getId());
                // The first member with a matching id supplies the name fields; if none matches,
                // they stay unset.
                if (isGrouped) {
                    for (Member groupMember : members) {
                        if (groupMember.getId().equals(message.getSpeakId())) {
                            message.setName(groupMember.getNickName());
                            message.setRemarkName(groupMember.getRemarkName());
                            message.setAvatar(groupMember.getIcon());
                            message.setSignature(groupMember.getSignature());
                            break;
                        }
                    }
                } else {
                    // One-to-one chats take every incoming sender's details from the member field.
                    message.setName(member.getNickName());
                    message.setRemarkName(member.getRemarkName());
                    message.setAvatar(member.getIcon());
                    message.setSignature(member.getSignature());
                }
            }
        } else {
            message.setIsMe(true);
            message.setSpeakId(chatClient.getClientId());
            message.setName(myName);
            message.setAvatar(AccountManager.getInstance().getIcon(context));
        }
        return message;
    }

    @Override
    public void finish() {
        AudioPlayer.getInstance().stop();
        // 释放资源
        AudioPlayer.getInstance().release();
        // Only a chat with messages saves a timestamp: now plus 2000 ms, keyed by groupId.
        if (messages != null && messages.size() > 0) {
            long ts = new Date().getTime() + 2000;
            ToastUtils.log("finish ts : " + ts);
            ImMessageTimestamps.saveImTimestamp(context, groupId, ts);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; picked images show the blocking dialog and go to a
        // background thread with the screen size, and results 11 and 22 close the chat.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICKER_IMAGE) {
                selectedImagePaths = data.getStringArrayListExtra("select_result");
                if (selectedImagePaths != null && !selectedImagePaths.isEmpty()) {
                    int width = DisplayUtils.getScreenWidth(context);
                    int height = DisplayUtils.getScreenHeight(context);
                    progressDialog.show();
                    new Thread(new ImageCompressTask(this, width, height)).start();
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
        // With the keyboard up, the emoji area is hidden after 200 ms and back still goes on to
        // super; with only the emoji panel visible, back is consumed to hide it.
        if (emojiLayout.isKeyboardShowing()) {
            emojiLayout.postDelayed(new HideEmojiAreaRunnable(this), 200);
            unlockContentHeightDelayed();
        } else if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.postDelayed(new HideEmojiSelectAreaRunnable(this), 200);
            unlockContentHeightDelayed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed even for group chats, where initViews never registered them.
        chatClient.offMessage(messageListener);
        chatClient.offSelfMessage(selfMessageListener);
        CommonApplication.getInstance().startMessageListening();
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh: pages further back unless no more messages are expected.
        if (noMoreMessages) {
            ToastUtils.showToast(context, ImResourceIds.mim_activity_chat_no_more);
            handler.removeCallbacks(loadTimeoutTask);
            refreshLayout.setRefreshing(false);
        } else {
            page++;
            loadHistory();
        }
    }
}
