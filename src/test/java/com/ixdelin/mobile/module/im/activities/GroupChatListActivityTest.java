/*
 * Tests the group list screen: it shows only the groups ALICE belongs to, ordered by "ts" with the
 * latest first. A tap on a row opens that group's chat, and the new-group button opens the picker.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Intent;

import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Group;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GroupChatListActivityTest extends ImTestBase {

    /** One's groups, latest changed first; a tap opens the group's chat, "+" a new group. */
    @Test
    public void listsGroupsAndOpensOne() throws Exception {
        // ALICE is in Book club, which has ts 5000, but not in Chess club. The list is therefore
        // Book club and then Runners (ts 1000), and the newer Chess club is left out.
        server.store.add("imGroups", Store.obj("owner", ALICE, "members", new String[]{ALICE, BOB},
                "attributes", Store.obj("name", "Book club", "url", ""), "ts", 5000));
        server.store.add("imGroups", Store.obj("owner", DAVE, "members", new String[]{DAVE, CAROL},
                "attributes", Store.obj("name", "Chess club", "url", ""), "ts", 6000));
        GroupChatListActivity activity = Robolectric.buildActivity(GroupChatListActivity.class).setup().get();
        waitFor(() -> activity.groups.size() == 2 && activity.recyclerView.getChildCount() == 2);
        assertEquals("Book club", activity.groups.get(0).getTitle());
        assertEquals("Runners", activity.groups.get(1).getTitle());

        // The second row is Runners. Its chat intent carries a serialized Group under "group", not
        // just an id.
        activity.recyclerView.getChildAt(1).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, ((Group) chat.getSerializableExtra("group")).getId());
        activity.findViewById(R.id.new_group).performClick();
        assertEquals(AddGroupChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
