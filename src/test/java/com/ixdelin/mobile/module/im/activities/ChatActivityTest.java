/*
 * Tests for the conversation screen in one-to-one and group mode. The open helper starts the
 * activity and waits until the refresh spinner has stopped and at least one message has loaded;
 * every conversation opened here has a seeded message, so the wait can end. Tests type into the
 * edit box, press send, and then compare what the stub server stored, read through
 * ImTestBase.stored, with the activity's in-memory messages list.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.audio.AudioRecorder;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.models.Member;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChatActivityTest extends ImTestBase {

    private ChatActivity open(Intent intent) throws Exception {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Both conditions are needed, because the spinner can stop before the first page has been
        // put into messages.
        waitFor(() -> !activity.refreshLayout.isRefreshing() && !activity.messages.isEmpty());
        return activity;
    }

    private ChatActivity chatWithBob() throws Exception {
        // Only the id and nickname are set on the Member passed in the "member" extra.
        Member bob = new Member();
        bob.setId(BOB);
        bob.setNickName("Bob");
        return open(new Intent(app, ChatActivity.class).putExtra("member", bob));
    }

    private void send(ChatActivity activity, String text) {
        activity.sendEdit.setText(text);
        activity.sendButton.performClick();
    }

    /** One to one: ten messages a page, older ones on pull; text with an emoji is sent and shown. */
    @Test
    public void pagesHistoryAndSendsTextWithEmoji() throws Exception {
        // Adds twelve messages that alternate direction: even i goes from ALICE to BOB, odd i from
        // BOB to ALICE, with timestamps 2001 to 2012. All are newer than the seeded "Hi Alice" at
        // 2000, so the conversation holds 13 messages.
        for (int i = 1; i <= 12; i++) message("friend", i % 2 == 0 ? ALICE : BOB, i % 2 == 0 ? BOB : ALICE, "m" + i, 2000 + i);
        ChatActivity activity = chatWithBob();
        // The first page is the newest ten, oldest first, so it runs from m3 to m12, with m12 at
        // index 9.
        assertEquals(10, activity.messages.size());
        assertEquals("m12", activity.messages.get(9).getContent());

        // Pulling to refresh loads the remaining three ("Hi Alice", m1, m2) in front, giving 13,
        // and sets noMoreMessages.
        activity.onRefresh();
        waitFor(() -> activity.messages.size() == 13);
        assertEquals("Hi Alice", activity.messages.get(0).getContent());
        assertTrue(activity.noMoreMessages);

        GridView emojis = (GridView) activity.emojiPages.get(0);
        // Tapping the first cell of the first emoji page puts that emoji into the edit box.
        emojis.performItemClick(null, 0, 0);
        String emoji = activity.sendEdit.getText().toString();
        assertTrue(!emoji.isEmpty());
        send(activity, "Hello Bob " + emoji);
        // stored("friend", BOB) counts only messages addressed to BOB: the six even-numbered ones
        // plus the new one, which has the latest timestamp and so sits at index 6.
        waitFor(() -> stored("friend", BOB).size() == 7);
        JsonObject last = stored("friend", BOB).get(6);
        assertEquals(ALICE, last.get("from").getAsString());
        assertEquals("Hello Bob " + emoji, last.getAsJsonObject("content").get("body").getAsString());
        // The sent message is also added locally after the 13 loaded ones, and the edit box is
        // cleared.
        assertEquals("Hello Bob " + emoji, activity.messages.get(13).getContent());
        assertEquals("", activity.sendEdit.getText().toString());
    }

    /** A picked photo is uploaded and sent as a picture; a finished recording as a voice note. */
    @Test
    public void sendsPhotosAndVoice() throws Exception {
        ChatActivity activity = chatWithBob();
        // Writes a real 8 by 8 PNG to a temp file so that the upload has an image to send.
        File photo = File.createTempFile("photo", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.addButton.performClick();
        // The add button starts a picker for a result; the test answers it with the photo path
        // under "select_result".
        Intent picker = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // No seeded message is addressed to BOB, so the picture is the first one stored for him.
        waitFor(() -> stored("friend", BOB).size() == 1);
        JsonObject picture = stored("friend", BOB).get(0).getAsJsonObject("content");
        // The picture is stored with media 1, and its body is the URL of the uploaded file on the
        // stub server.
        assertEquals(1, picture.get("media").getAsInt());
        assertTrue(picture.get("body").getAsString().startsWith(server.url() + "/files/"));

        // Prepares the recorder returned by getInstance and writes three bytes to its file so
        // there is something to upload, then calls its listener's onRecordStop the way a finished
        // recording would.
        AudioRecorder recorder = AudioRecorder.getInstance(null);
        recorder.prepare();
        Files.write(new File(recorder.getFilePath()).toPath(), new byte[]{1, 2, 3});
        recorder.listener.onRecordStop();
        waitFor(() -> stored("friend", BOB).size() == 2);
        JsonObject voice = stored("friend", BOB).get(1).getAsJsonObject("content");
        // The voice note is stored with media 2 and an uploaded file URL.
        assertEquals(2, voice.get("media").getAsInt());
        assertTrue(voice.get("body").getAsString().startsWith(server.url() + "/files/"));
        // The local message is checked only after the progress dialog has closed, once the upload
        // result has come back.
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(voice.get("body").getAsString(), activity.messages.get(activity.messages.size() - 1).getAudioUrl());
    }

    /** In a group opened from a notification; once Alice has left, what she sends reaches no one. */
    @Test
    public void sendsToAGroupOnlyWhileAMember() throws Exception {
        // Opened with only a "group_id", so the title and the messages must be fetched from the
        // server.
        ChatActivity activity = open(new Intent(app, ChatActivity.class).putExtra("group_id", group));
        assertEquals("Runners", activity.title.getText().toString());
        assertEquals("Run at six", activity.messages.get(0).getContent());
        // The sender's name is resolved from CAROL's member record, not taken from the message.
        assertEquals("Carol", activity.messages.get(0).getName());

        send(activity, "On my way");
        // The seeded "Run at six" plus the new message gives two.
        waitFor(() -> stored("group", group).size() == 2);

        List<String> members = new ArrayList<>();
        members.add(CAROL);
        members.add(BOB);
        // Removes ALICE from the group on the server without telling the client.
        server.store.update("imGroups", group, stubserver.Store.obj("members", members));
        send(activity, "Wait for me");
        // settle gives the server time to reply, because nothing new is expected to be stored.
        settle();
        assertEquals(2, stored("group", group).size());
        // The rejected message still appears locally as the last one.
        assertEquals("Wait for me", activity.messages.get(activity.messages.size() - 1).getContent());
    }

    /** From a notification right after the app starts, before the account has been read. */
    @Test
    public void opensBeforeTheAccountIsRead() throws Exception {
        // Clears AccountManager's static instance through reflection, so the chat opens as if the
        // account had not been read yet.
        java.lang.reflect.Field manager = AccountManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        // Only "user_id" is given, so the partner's name must be fetched before the title is set.
        ChatActivity chat = open(new Intent(app, ChatActivity.class).putExtra("user_id", BOB));
        waitFor(() -> "Bob".equals(chat.title.getText().toString()));
        assertEquals("Hi Alice", chat.messages.get(0).getContent());
    }

    /** Microphone refused: the chat asks for it on opening; refused, it stays usable and text still goes out. */
    @Test
    public void microphoneDenied() throws Exception {
        ChatActivity activity = chatWithBob();
        // Opening the chat requests RECORD_AUDIO; the test then answers with two denials (-1,
        // PackageManager.PERMISSION_DENIED).
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.RECORD_AUDIO));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        // Switching to voice input still shows the voice button after the denial; the second click
        // switches back to typing.
        activity.voiceSwitchButton.performClick();
        assertTrue(activity.voiceBtn.isShown());
        activity.voiceSwitchButton.performClick();
        send(activity, "Typed instead");
        waitFor(() -> stored("friend", BOB).size() == 1);
        // Sending text still works, and the screen does not close because of the refused
        // microphone.
        assertTrue(!activity.isFinishing());
    }
}
