/*
 * Pairs a label string with a drawable resource id; both are set once in the constructor and only
 * read afterwards.
 */
package com.bratalin.vvillage.adapter;

/**
 * One drawer row: its label and icon.
 */
public class DrawerItem {
    private String title;
    private int iconResId;

    public DrawerItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
