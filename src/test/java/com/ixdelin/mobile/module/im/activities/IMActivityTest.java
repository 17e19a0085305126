/*
 * Tests the conversation list. It shows one row per friend and group conversation with the last
 * message, newest first, and an unread mark based on the saved last-visit timestamps. A second
 * test checks that the toolbar is set again after recreation.
 */
package com.ixdelin.mobile.module.im.activities;

import android.support.v7.widget.RecyclerView;

import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IMActivityTest extends ImTestBase {

    /** Friends and groups with their last message, newest first; the unread mark follows the last visit. */
    @Test
    public void listsConversationsNewestFirstWithUnreadMarks() throws Exception {
        // BOB's last visit at 1500 is before his 2000 message, so his row is unread. CAROL's at
        // 3500 is after her 3000 message, so her row is read.
        ImMessageTimestamps.saveImTimestamp(app, BOB, 1500);
        ImMessageTimestamps.saveImTimestamp(app, CAROL, 3500);
        IMActivity activity = Robolectric.buildActivity(IMActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.commu_recycle);
        // Waits for both the adapter count and the laid-out rows, because texts only reads views
        // that exist.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        // texts reads depth first, and each row gives three texts, so rows begin at 0, 3 and 6.
        // The order is Runners (4000), CAROL (3000), BOB (2000).
        List<String> shown = texts(list);
        assertEquals("Runners", shown.get(0));
        assertEquals("Run at six", shown.get(1));
        assertEquals("Carol", shown.get(3));
        assertEquals("See you", shown.get(4));
        assertEquals("Bob", shown.get(6));
        assertEquals("Hi Alice", shown.get(7));
        // Row 2, BOB's, shows the indicator; row 1, CAROL's, does not.
        assertTrue(list.getChildAt(2).findViewById(R.id.commu_indicator).isShown());
        assertTrue(!list.getChildAt(1).findViewById(R.id.commu_indicator).isShown());
    }

    @Test
    public void theToolbarComesBackAfterRecreation() {
        // After recreate the support action bar must be set again.
        IMActivity a = Robolectric.buildActivity(IMActivity.class).setup().recreate().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNotNull(a.getSupportActionBar());
    }
}
