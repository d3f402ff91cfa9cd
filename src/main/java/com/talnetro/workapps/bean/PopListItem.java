/*
 * Popup list entry pairing an icon id with a title.
 */
package com.talnetro.workapps.bean;

public class PopListItem {
    public int icon;
    public String title;

    public PopListItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
