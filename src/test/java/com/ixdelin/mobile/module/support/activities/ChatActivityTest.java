/*
 * Drives ChatActivity under Robolectric against the test server and a live agent client. It checks
 * paged history, sending text with an emoji, the session record, the agent's reply, a photo upload
 * and the online or offline title. Each test seeds data and signs in before chatWith builds the
 * activity. Loading, sending and delivery are awaited through waitFor conditions on the activity's
 * fields.
 */
package com.ixdelin.mobile.module.support.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;

import com.dalvomex.im.MLParrot;
import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Message;
import com.dalvomex.im.entity.MessageBuilder;
import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.support.SupportTestBase;
import com.ixdelin.mobile.module.support.models.Member;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatActivityTest extends SupportTestBase {

    /** The chat as a row of the customer-service list opens it. */
    private ChatActivity chatWith(String id, String name, boolean online) {
        Member member = new Member();
        member.setId(id);
        member.setNickName(name);
        member.setOnline(online);
        // The Member rides as the "member" extra, the same extra SupportActivity's row click puts
        // on its intent; setup() takes the activity through create, start and resume before it is
        // returned.
        return Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("member", member)).setup().get();
    }

    private static void send(ChatActivity activity, String text) {
        // The typed text, not the click, decides what is sent, so callers set the text first.
        activity.inputEditText.setText(text);
        activity.sendButton.performClick();
    }

    private static com.ixdelin.mobile.module.im.models.Message last(ChatActivity activity) {
        // Throws on an empty list, so it is only called once history has loaded.
        return activity.messages.get(activity.messages.size() - 1);
    }

    /**
     * History ten at a time, older on pull; text with an emoji opens a session and reaches the
     * agent, whose answer shows under the service's name; a picked photo is uploaded and sent.
     */
    @Test
    public void chatsWithTheAgent() throws Exception {
        // Twelve messages, m1 to m12 at times 1001 to 1012, alternate sender: even i comes from
        // ALICE (shown as mine), odd i from SALES.
        for (int i = 1; i <= 12; i++) message(i % 2 == 0 ? ALICE : SALES, i % 2 == 0 ? SALES : ALICE, "m" + i, 1000 + i);
        signInAs(ALICE);
        List<Message> atAgent = new CopyOnWriteArrayList<>();
        MLParrot agent = agentOnline(SALES, atAgent);
        ChatActivity activity = chatWith(SALES, "Sales help", true);
        // The first page holds the ten newest, m3 to m12, so index 0 is m3 from SALES, shown under
        // the name given to chatWith, and index 1 is m4 from ALICE.
        waitFor(() -> activity.messages.size() == 10 && !activity.refreshLayout.isRefreshing());
        assertEquals("m3", activity.messages.get(0).getContent());
        assertEquals("Sales help", activity.messages.get(0).getName());
        assertTrue(activity.messages.get(1).isMe());
        activity.onRefresh();
        // Pulling adds m1 and m2, giving all twelve; noMore is then expected, as nothing older is
        // left.
        waitFor(() -> activity.messages.size() == 12);
        assertEquals("m1", activity.messages.get(0).getContent());
        assertTrue(activity.noMore);

        ((GridView) activity.gridViews.get(0)).performItemClick(null, 0, 0);
        String emoji = activity.inputEditText.getText().toString();
        assertFalse(emoji.isEmpty());
        send(activity, "Where is my order " + emoji);
        // The agent gets the typed text and "open-dialog" in either order, so bodies are collected
        // and checked with contains.
        waitFor(() -> atAgent.size() == 2);
        List<String> bodies = new ArrayList<>();
        for (Message m : atAgent) bodies.add(m.getContent().getBody());
        assertTrue(bodies.contains("Where is my order " + emoji));
        assertTrue(bodies.contains("open-dialog"));
        // The first chatRecords entry is the opened session: which service, which user and the
        // device type.
        JsonObject record = server.store.first("chatRecords", null);
        assertEquals(SALES, record.get("cuServiceId").getAsString());
        assertEquals(ALICE, record.get("userId").getAsString());
        assertEquals("android", record.getAsJsonObject("deviceInfo").get("deviceType").getAsString());

        // The empty handler ignores the send result; the test only watches the reply reach the
        // activity.
        agent.sendMessage(MessageBuilder.newBuilder().to(ALICE, false).text("It ships today"), new SimpleDataHandler<Void>() {
            @Override
            public void onSuccess(Void v) {
            }
        });
        waitFor(() -> "It ships today".equals(last(activity).getContent()));
        assertFalse(last(activity).isMe());
        assertEquals("Sales help", last(activity).getName());

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG is enough to stand as the picked photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.addButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The add button's next activity started for result is the picker; its result is fed back
        // with the photo path under "select_result".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Index 7 is the last of the eight stored messages, the photo; media 1 and a body under
        // the server's /files/ path show it was uploaded before being sent.
        waitFor(() -> stored(ALICE, SALES).size() == 8);
        JsonObject picture = stored(ALICE, SALES).get(7).getAsJsonObject("content");
        assertEquals(1, picture.get("media").getAsInt());
        assertTrue(picture.get("body").getAsString().startsWith(server.url() + "/files/"));
        // The shown message is checked only after the upload dialog closes.
        waitFor(() -> !activity.uploadDialog.isShowing());
        assertEquals(picture.get("body").getAsString(), last(activity).getImageUrl());
    }

    /**
     * Agent offline: the title says so and an empty chat shows its notice; what is sent is kept for the
     * agent; the agent coming and going changes the title.
     */
    @Test
    public void agentOffline() throws Exception {
        signInAs(ALICE);
        ChatActivity activity = chatWith(AFTER_SALES, "After-sales", false);
        // No history, so the empty notice shows, and the title carries the online flag passed to
        // chatWith.
        waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("After-sales[Offline]", activity.titleView.getText().toString());

        send(activity, "I want a refund");
        // The message is stored even though no agent is connected.
        waitFor(() -> stored(ALICE, AFTER_SALES).size() == 1);
        assertEquals("I want a refund", stored(ALICE, AFTER_SALES).get(0).getAsJsonObject("content").get("body").getAsString());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        waitFor(() -> server.store.first("chatRecords", null) != null);

        MLParrot agent = agentOnline(AFTER_SALES, new CopyOnWriteArrayList<>());
        // The title follows the agent's presence live: starting the client flips it to online,
        // destroy flips it back.
        waitFor(() -> activity.titleView.getText().toString().equals("After-sales[Online]"));
        agent.destroy();
        waitFor(() -> activity.titleView.getText().toString().equals("After-sales[Offline]"));
    }
}
