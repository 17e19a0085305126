/*
 * Tests the circle tab of CircleActivity end to end. tab finds the BaseCircleFragment of a class
 * among CircleFragment's children, contents reads its circles in order, and badge searches a view
 * tree depth-first for a BadgeView. The tests poll until the timelines and the unreadComments
 * field are filled, then check post order, the unread badge and notice, and a reload after
 * posting. OneTabActivity swaps in Resources that force one integer setting to 0 and can replace
 * the raw custom circles file with a JSON string. Both are driven by static fields that the tests
 * set and reset.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixdelin.mobile.module.circle.CircleTestBase;
import com.ixdelin.mobile.module.circle.activities.CircleActivity;
import com.ixdelin.mobile.module.circle.activities.MyMessageActivity;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.common.widget.BadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle tab: the square and the friends circle, each with the unread comments on the
 * signed-in member's posts as the tab badge and a notice that opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest extends CircleTestBase {

    /**
     * Reads the fragment's circles field directly, in list order, so the assertions compare post
     * order, newest first.
     */
    static List<String> contents(BaseCircleFragment f) {
        List<String> out = new ArrayList<>();
        for (Circle c : f.circles) out.add(c.getContent());
        return out;
    }

    static BaseCircleFragment tab(CircleActivity activity, Class<?> type) {
        // The circle fragment is the activity's first fragment; the first child of the given class
        // is returned, and the AssertionError fails the test with the tab's name when there is
        // none.
        CircleFragment circle = (CircleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (Object f : circle.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return (BaseCircleFragment) f;
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Depth-first: returns the view itself if it is a BadgeView, otherwise the first one found
     * among its descendants, or null when the tree has none.
     */
    static BadgeView badge(View v) {
        if (v instanceof BadgeView) return (BadgeView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                BadgeView b = badge(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        return null;
    }

    @Test
    public void squareAndFriendsTimelinesWithUnreadBadges() throws Exception {
        String mine = post(ALICE, "Alice in the square", false);
        post(BOB, "Bob in the square", false);
        post(BOB, "Bob among friends", true);
        // A relation with reverse true between Bob and Alice; with it the friends tab also lists
        // Bob's friends-only post.
        server.store.add("relations", Store.obj("userId", BOB, "followerId", ALICE, "reverse", true, "black", false));
        // Bob's comment on Alice's post is the single unread item behind the "1" badge and the
        // notice.
        comment(BOB, mine, ALICE, "Nice one", false);

        CircleActivity activity = Robolectric.buildActivity(CircleActivity.class).setup().get();
        // The two tabs and the unread comments load separately, so all three conditions are polled
        // together.
        waitFor(() -> tab(activity, CircleTimelineFragment.class).circles.size() == 2
                && tab(activity, UserCircleFragment.class).circles.size() == 3
                && tab(activity, CircleTimelineFragment.class).unreadComments != null);

        CircleTimelineFragment square = (CircleTimelineFragment) tab(activity, CircleTimelineFragment.class);
        // The square holds public posts only, newest first, while the friends tab adds the
        // friends-only post.
        assertEquals(java.util.Arrays.asList("Bob in the square", "Alice in the square"), contents(square));
        assertEquals(java.util.Arrays.asList("Bob among friends", "Bob in the square", "Alice in the square"),
                contents(tab(activity, UserCircleFragment.class)));
        assertEquals(2, ((ListView) square.getView().findViewById(com.ixdelin.mobile.module.circle.R.id.circle_list)).getAdapter().getCount());

        // The badge is found anywhere inside the tab bar rather than by id.
        BadgeView badge = badge(activity.findViewById(com.ixdelin.mobile.module.circle.R.id.tabs));
        assertEquals("1", badge.getText().toString());
        View notice = square.getView().findViewById(com.ixdelin.mobile.module.circle.R.id.unread_no);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // Opening the notice passes the unread comments to MyMessageActivity and hides the badge.
        notice.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), opened.getComponent().getClassName());
        ArrayList<Comment> unread = (ArrayList<Comment>) opened.getSerializableExtra("intent_key_comments");
        assertEquals("Nice one", unread.get(0).getContent());
        assertTrue(badge.getVisibility() != View.VISIBLE);

        // back from the post editor with a new post, the tabs reload
        activity.findViewById(com.ixdelin.mobile.module.circle.R.id.send_circle).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.ixdelin.mobile.module.circle.activities.SendCircleActivity.class.getName(), editor.intent.getComponent().getClassName());
        // The new post is stored before the result arrives, so the reload set off by
        // intent_key_need_fresh must fetch it and bring the square to 3.
        post(BOB, "Bob again", false);
        shadowOf(activity).receiveResult(editor.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("intent_key_need_fresh", true));
        waitFor(() -> tab(activity, CircleTimelineFragment.class).circles.size() == 3);
    }

    @Test
    public void unreadableReloadKeepsTheShownPosts() throws Exception {
        post(BOB, "Bob in the square", false);
        CircleActivity activity = Robolectric.buildActivity(CircleActivity.class).setup().get();
        waitFor(() -> tab(activity, CircleTimelineFragment.class).circles.size() == 1);
        BaseCircleFragment square = tab(activity, CircleTimelineFragment.class);
        // With page reset to 0, a reply of an empty JSON object must leave the shown post in place
        // rather than clearing the list.
        square.page = 0;
        // The callback runs directly on the test thread, so the assertion needs no waitFor.
        new CircleListCallback(square).onSuccess(okhttp3.ResponseBody.create(null, "{}"));
        assertEquals(java.util.Arrays.asList("Bob in the square"), contents(square));
    }

    /** The circle screen with the square or the friends tab switched off, or other custom circles, in its settings. */
    public static class OneTabActivity extends CircleActivity {
        /**
         * Id of the integer resource forced to 0; it is static, so it reaches the activities
         * Robolectric builds and must be set before building.
         */
        static int off;
        /**
         * JSON served in place of the raw custom file, with null keeping the packaged file; as a
         * static it stays set for later tests until reset.
         */
        static String custom;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The AppCompat no-action-bar theme has to be in place before super.onCreate builds
            // the views.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public android.content.res.Resources getResources() {
            // Every call wraps the base Resources in a new anonymous subclass that overrides two
            // lookups.
            android.content.res.Resources base = super.getResources();
            android.content.res.Resources settings = new android.content.res.Resources(base.getClassLoader()) {
                @Override
                public int getInteger(int id) {
                    // Only the id held in off reads 0; e.g. with off = square_enable the square is
                    // off, while friend_enable still reads its packaged value.
                    return id == off ? 0 : super.getInteger(id);
                }

                @Override
                public java.io.InputStream openRawResource(int id) {
                    // getBytes uses the platform default charset.
                    return id == com.ixdelin.mobile.module.circle.R.raw.custom && custom != null
                            ? new java.io.ByteArrayInputStream(custom.getBytes()) : super.openRawResource(id);
                }
            };
            // Sharing the base implementation makes every other lookup resolve exactly as in the
            // original Resources.
            settings.setImpl(base.getImpl());
            return settings;
        }
    }

    @Test
    public void squareOrFriendsTabSwitchedOff() throws Exception {
        post(ALICE, "Alice in the square", false);
        String bobs = post(BOB, "Bob among friends", true);
        server.store.add("relations", Store.obj("userId", BOB, "followerId", ALICE, "reverse", true, "black", false));
        // Bob comments on Alice's friends-only post with the last flag true; the test expects it
        // to count in the friends tab and not in the square.
        comment(BOB, post(ALICE, "Alice among friends", true), ALICE, "Seen it", true);

        // Square off, and an empty custom circle list, so the friends tab is the only one left.
        OneTabActivity.off = com.ixdelin.mobile.module.circle.R.integer.square_enable;
        OneTabActivity.custom = "{\"customCircles\":[]}";
        OneTabActivity friendsOnly = Robolectric.buildActivity(OneTabActivity.class).setup().get();
        CircleFragment circle = (CircleFragment) friendsOnly.getSupportFragmentManager().getFragments().get(0);
        // Wait for the child fragment and its unread comments before counting tabs.
        waitFor(() -> !circle.getChildFragmentManager().getFragments().isEmpty()
                && ((BaseCircleFragment) circle.getChildFragmentManager().getFragments().get(0)).unreadComments != null);
        List<?> tabs = circle.getChildFragmentManager().getFragments();
        assertEquals(1, tabs.size());
        assertTrue(tabs.get(0) instanceof UserCircleFragment);
        // Friends tab: Alice's two posts plus Bob's friends-only post.
        waitFor(() -> contents((BaseCircleFragment) tabs.get(0)).size() == 3);
        // With a single tab the tab bar is hidden.
        assertEquals(View.GONE, friendsOnly.findViewById(com.ixdelin.mobile.module.circle.R.id.tabs).getVisibility());
        // the unread comment still shows as the notice, with no tab to carry a badge
        assertEquals(View.VISIBLE, ((BaseCircleFragment) tabs.get(0)).getView()
                .findViewById(com.ixdelin.mobile.module.circle.R.id.unread_no).getVisibility());

        // custom stays the empty list; this time the friends tab is off.
        OneTabActivity.off = com.ixdelin.mobile.module.circle.R.integer.friend_enable;
        OneTabActivity squareOnly = Robolectric.buildActivity(OneTabActivity.class).setup().get();
        CircleFragment circle2 = (CircleFragment) squareOnly.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !circle2.getChildFragmentManager().getFragments().isEmpty()
                && ((BaseCircleFragment) circle2.getChildFragmentManager().getFragments().get(0)).unreadComments != null);
        List<?> tabs2 = circle2.getChildFragmentManager().getFragments();
        assertEquals(1, tabs2.size());
        assertTrue(tabs2.get(0) instanceof CircleTimelineFragment);
        // The square shows only Alice's public post, because Bob's post is friends-only.
        waitFor(() -> contents((BaseCircleFragment) tabs2.get(0)).size() == 1);
        assertEquals(java.util.Arrays.asList("Alice in the square"), contents((BaseCircleFragment) tabs2.get(0)));
        // a friends-circle comment is not unread in the square
        assertEquals(View.GONE, ((BaseCircleFragment) tabs2.get(0)).getView()
                .findViewById(com.ixdelin.mobile.module.circle.R.id.unread_no).getVisibility());
        // Bob's post still exists in the store and is only filtered out of the square.
        assertTrue(server.store.get("shuos", bobs) != null);
        // Reset so later tests read the packaged file.
        OneTabActivity.custom = null;
    }

    @Test
    public void customCircleTabs() throws Exception {
        // One shared item of type 1 and one of type 3; the Goods filter below is matched against
        // this type.
        String product = "{\"type\":1,\"id\":\"3\",\"title\":\"Green apples\",\"cover\":\"\"}";
        String article = "{\"type\":3,\"id\":\"8\",\"title\":\"Harvest news\",\"cover\":\"\"}";
        String mine = post(ALICE, "Try these", false, "share", product);
        post(BOB, "Read this", false, "share", article);
        post(BOB, "Just words", false);
        comment(BOB, mine, ALICE, "Bought some", false);
        OneTabActivity.off = com.ixdelin.mobile.module.circle.R.integer.square_enable;
        // Three custom circles: Goods filters on type "1", All has an empty filter, and Hidden is
        // disabled; with the square off the tabs are friends, Goods, All.
        OneTabActivity.custom = "{\"customCircles\":[{\"title\":\"Goods\",\"enable\":true,\"circleFilter\":[\"1\"]},"
                + "{\"title\":\"All\",\"enable\":true,\"circleFilter\":[]},{\"title\":\"Hidden\",\"enable\":false}]}";
        // The finally block resets custom so this JSON does not reach other tests.
        try {
            OneTabActivity activity = Robolectric.buildActivity(OneTabActivity.class).setup().get();
            CircleFragment circle = (CircleFragment) activity.getSupportFragmentManager().getFragments().get(0);
            // Three tabs, because the disabled circle gets none.
            waitFor(() -> circle.getChildFragmentManager().getFragments().size() == 3);
            List<?> tabs = circle.getChildFragmentManager().getFragments();
            assertTrue(tabs.get(0) instanceof UserCircleFragment);
            BaseCircleFragment products = (BaseCircleFragment) tabs.get(1), everything = (BaseCircleFragment) tabs.get(2);
            assertTrue(products instanceof CircleFilterFragment);
            // Goods keeps only the post that shares a type-1 item, while the empty filter keeps
            // all three posts.
            waitFor(() -> contents(products).size() == 1 && contents(everything).size() == 3 && products.unreadComments != null);
            assertEquals(java.util.Arrays.asList("Try these"), contents(products));
            android.support.design.widget.TabLayout bar = (android.support.design.widget.TabLayout) activity.findViewById(com.ixdelin.mobile.module.circle.R.id.tabs);
            assertEquals("Goods", bar.getTabAt(1).getText().toString());
            // Child 0 of the TabLayout is its tab strip and index 1 the Goods tab; the unread
            // comment on Alice's product post shows there as "1".
            assertEquals("1", badge(((android.view.ViewGroup) bar.getChildAt(0)).getChildAt(1)).getText().toString());
        } finally {
            OneTabActivity.custom = null;
        }
    }

    @Test
    public void theToolbarComesBackAfterRecreation() {
        // recreate right after setup; idling the main looper runs the queued work before the
        // support action bar is checked.
        CircleActivity a = Robolectric.buildActivity(CircleActivity.class).setup().recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNotNull(a.getSupportActionBar());
    }
}
