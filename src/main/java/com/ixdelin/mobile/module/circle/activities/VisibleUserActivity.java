/*
 * Screen with three visibility switches that act as a single choice: the activity listens to all
 * three and, when one is turned on, turns the other two off. The toolbar's navigation button
 * closes the screen.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.R;

/**
 * 对哪些好友可见
 */
public class VisibleUserActivity extends BaseCircleActivity implements CompoundButton.OnCheckedChangeListener {

    private void initComponents() {
        initToolbar();
        initSwitches();
    }

    /**
     * One listener serves all three switches, telling them apart by view id.
     */
    private void initSwitches() {
        Switch visibleAllSwitch = (Switch) findViewById(ResourceIds.visible_all_switch);
        Switch visibleSomeSwitch = (Switch) findViewById(ResourceIds.visible_some_switch);
        Switch invisibleSomeSwitch = (Switch) findViewById(ResourceIds.invisible_some_switch);
        visibleAllSwitch.setOnCheckedChangeListener(this);
        visibleSomeSwitch.setOnCheckedChangeListener(this);
        invisibleSomeSwitch.setOnCheckedChangeListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(CircleStringResources.activity_visible_user_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new VisibleUserCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcircle_activity_visible_user);
        initComponents();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One choice at a time: checking a switch clears the other two.
        if (isChecked) {
            // Example: turning on visible_some unchecks visible_all and invisible_some; any of
            // those that was on then fires with isChecked false, which this branch ignores, so no
            // loop starts.
            for (int id : new int[]{ResourceIds.visible_all_switch, ResourceIds.visible_some_switch, ResourceIds.invisible_some_switch}) {
                // Turning a switch off changes nothing else, so all three can end up off.
                if (id != buttonView.getId()) ((CompoundButton) findViewById(id)).setChecked(false);
            }
        }
    }
}
