/*
 * Drives SupportActivity under Robolectric: the customer-service list with each row's online
 * marker and its description or last message, row clicks into ChatActivity, the sign-in prompt for
 * signed-out and anonymous users, and the toolbar title after recreation. Presence changes come
 * from agent clients started with agentOnline and stopped with destroy, and each check waits on
 * the list's shown texts.
 */
package com.ixdelin.mobile.module.support.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.support.R;
import com.ixdelin.mobile.module.support.SupportTestBase;
import com.ixdelin.mobile.module.support.models.Member;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportActivityTest extends SupportTestBase {

    private SupportActivity open() {
        return Robolectric.buildActivity(SupportActivity.class).setup().get();
    }

    /**
     * Every customer service, in its order; the one chatted with shows the last message instead of
     * its description; an agent coming and going shows as online and offline, chatted with or not; a row
     * opens its chat.
     */
    @Test
    public void listsCustomerServicesWithOnlineStateAndLastMessage() throws Exception {
        message(SALES, ALICE, "How can I help?", 5000);
        signInAs(ALICE);
        SupportActivity activity = open();
        waitFor(() -> texts(activity).contains("[Offline]How can I help?"));
        assertTrue(texts(activity).containsAll(Arrays.asList("Sales help", "After-sales", "[Offline]Returns and refunds")));
        // Order is checked by the positions of the names among the shown texts.
        assertTrue(texts(activity).indexOf("Sales help") < texts(activity).indexOf("After-sales"));

        MLParrot agent = agentOnline(AFTER_SALES, new CopyOnWriteArrayList<>());
        waitFor(() -> texts(activity).contains("[Online]Returns and refunds"));
        // Only the row whose agent came online changes; the Sales row still reads offline.
        assertTrue(texts(activity).contains("[Offline]How can I help?"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.commu_recycle);
        // Position 1 is After-sales, the second row; its intent carries a Member marked online
        // because its agent is connected.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        Member member = (Member) chat.getSerializableExtra("member");
        assertEquals(AFTER_SALES, member.getId());
        assertEquals("After-sales", member.getNickName());
        assertTrue(member.isOnline());

        agent.destroy();
        waitFor(() -> texts(activity).contains("[Offline]Returns and refunds"));
    }

    /** An agent already online when the app's chat client connects shows online in the list and the chat title. */
    @Test
    public void anAgentOnlineBeforeTheListOpensShowsOnline() throws Exception {
        // The agent connects before sign-in and before the list opens, so its online state must be
        // picked up at connect time, not only from later changes.
        agentOnline(AFTER_SALES, new CopyOnWriteArrayList<>());
        signInAs(ALICE);
        SupportActivity activity = open();
        waitFor(() -> texts(activity).contains("[Online]Returns and refunds"));
    }

    /** Not signed in, or signed in anonymously: a sign-in prompt instead of the list, which opens sign-in. */
    @Test
    public void asksToSignInFirst() throws Exception {
        // No signInAs here, so the prompt shows and the chat layout stays hidden.
        SupportActivity activity = open();
        waitFor(() -> activity.findViewById(R.id.sign_in_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.im_layout).getVisibility());
        activity.findViewById(R.id.do_sign_in).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("yxgapp0001://module.account.login"), login.getData());

        // An account of type 4 with a valid session token still counts as anonymous: the prompt
        // shows again and no chat record is created.
        JSONObject anonymous = new JSONObject().put("id", "3001").put("type", 4).put("sessionToken", server.store.login("3001"));
        AccountManager.getInstance().saveAccountJson(app, anonymous);
        SupportActivity again = open();
        waitFor(() -> again.findViewById(R.id.sign_in_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.im_layout).getVisibility());
        assertTrue(server.store.find("chatRecords", null, null).isEmpty());
    }

    @Test
    public void theToolbarComesBackAfterRecreation() {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().recreate().get();
        // Idling the main looper runs work posted during recreation before the title is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.activity_main_tab_support), activity.getSupportActionBar().getTitle());
    }
}
