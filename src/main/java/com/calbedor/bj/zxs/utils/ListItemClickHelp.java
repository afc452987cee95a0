package com.calbedor.bj.zxs.utils;

import android.view.View;

/**
 * Click on a control inside a list row: the row, the list, the row's position and the id of the
 * control that was tapped.
 */
public interface ListItemClickHelp {
    void onClick(View item, View widget, int position, int which);
}
