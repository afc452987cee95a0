/*
 * A CommonNavigator for the bottom tabs that only passes the context to its parent.
 */
package com.calbedor.bj.zxs.view.bottomtab;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 底部Tab使用的Navigator
 */
public class BottomNavigator extends CommonNavigator {
    public BottomNavigator(Context context) {
        super(context);
    }
}
