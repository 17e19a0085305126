/*
 * Builds VisibleUserActivity and checks that its three visibility switches act as one group: "all"
 * is on at start, and turning on another switch turns the previous one off. The first entry of
 * texts(activity) must be the screen title.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.widget.CompoundButton;

import com.ixdelin.mobile.module.circle.CircleTestBase;
import com.ixdelin.mobile.module.circle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Who can see a post: everyone, only some, or all but some; one choice at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class VisibleUserActivityTest extends CircleTestBase {

    @Test
    public void oneChoiceAtATime() {
        VisibleUserActivity activity = Robolectric.buildActivity(VisibleUserActivity.class).setup().get();
        CompoundButton all = (CompoundButton) activity.findViewById(R.id.visible_all_switch);
        CompoundButton some = (CompoundButton) activity.findViewById(R.id.visible_some_switch);
        CompoundButton allBut = (CompoundButton) activity.findViewById(R.id.invisible_some_switch);
        assertTrue(all.isChecked());
        assertEquals(app.getString(R.string.activity_visible_user_title), texts(activity).get(0));

        // setChecked acts synchronously, so its effect on the other switches is asserted right
        // away without waitFor.
        some.setChecked(true);
        assertFalse(all.isChecked());
        // Moving from "some" to "all but" shows the exclusive rule holds between any two switches,
        // not only against "all".
        allBut.setChecked(true);
        assertFalse(some.isChecked());
        assertTrue(allBut.isChecked());
    }
}
