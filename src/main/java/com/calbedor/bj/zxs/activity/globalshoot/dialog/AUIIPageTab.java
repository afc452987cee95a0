/*
 * Title and icon that a pager page exposes to its tab.
 */
package com.calbedor.bj.zxs.activity.globalshoot.dialog;

public interface AUIIPageTab {

    String getTitle();

    int getIconResId();

    void setTitle(String title);
}
