/*
 * A CommonPagerTitleView that scales its iv_tab_indicator child while the navigator scrolls. The
 * icon shrinks from 1.3x toward about 0.8x when its tab is left and grows back when the tab is
 * entered.
 */
package com.calbedor.bj.zxs.view.bottomtab;

import android.content.Context;
import android.view.View;

import com.bribevan.mc.activity.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class BottonTabView extends CommonPagerTitleView implements IMeasurablePagerTitleView {

    public BottonTabView(Context context) {
        super(context);
    }


    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        View indicator = findViewById(R.id.iv_tab_indicator);
        // At leavePercent 0 the scale is 1.3, and at 1 it is 1.3 - 0.5, about 0.8. onEnter does
        // the reverse, from 0.8 up to about 1.3.
        float scale = leavePercent * -0.49999994f + 1.3f;
        indicator.setScaleX(scale);
        findViewById(R.id.iv_tab_indicator).setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        View indicator = findViewById(R.id.iv_tab_indicator);
        float scale = enterPercent * 0.49999994f + 0.8f;
        indicator.setScaleX(scale);
        findViewById(R.id.iv_tab_indicator).setScaleY(scale);
    }

}
