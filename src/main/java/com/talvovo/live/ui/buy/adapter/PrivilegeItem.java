/*
 * Pairs a drawable resource id with a string resource id for one PrivilegeAdapter row.
 */
package com.talvovo.live.ui.buy.adapter;

public class PrivilegeItem {
    public int iconRes;
    public int textRes;

    public PrivilegeItem(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }
}
