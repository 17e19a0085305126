package com.dalvomex.social.ui;

/**
 * One row of a bottom sheet: its title and icon (a drawable resource).
 */
public class BottomSheetItem {

    private final String title;
    private final int icon;

    public BottomSheetItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
