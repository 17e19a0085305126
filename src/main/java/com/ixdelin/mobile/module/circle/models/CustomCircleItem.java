package com.ixdelin.mobile.module.circle.models;

import java.util.ArrayList;

/**
 * One custom circle tab from the "customCircles" list of the raw custom resource. An empty filter
 * means the tab shows the whole square.
 */
public class CustomCircleItem {

    private String title;
    private boolean enable;
    private ArrayList<String> circleFilter;

    public String getTitle() {
        return title;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Never returns null, so a tab without a filter reads as an empty list.
     */
    public ArrayList<String> getCircleFilter() {
        if (circleFilter == null) {
            circleFilter = new ArrayList<>();
        }
        return circleFilter;
    }
}
