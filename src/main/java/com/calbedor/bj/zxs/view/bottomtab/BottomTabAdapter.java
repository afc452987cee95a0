/*
 * Builds the bottom tab cells for a CommonNavigator. Each index gets a CommonPagerTitleView
 * holding an inflated icon-and-text layout, and the icon and text color switch between normal and
 * selected values as the navigator reports selection. The two title lists and the two icon lists
 * are indexed in parallel, and getCount comes from titles. currentIndex, updated on selection and
 * on click, sends a click on the current tab to onTabReselected.
 */
package com.calbedor.bj.zxs.view.bottomtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public abstract class BottomTabAdapter extends CommonNavigatorAdapter {

    private List<Integer> normalIcons = new ArrayList<>();
    private List<Integer> selectedIcons = new ArrayList<>();
    private List<String> titles = new ArrayList<>();//对应显示标题
    private List<String> titlesEn = new ArrayList<>();//对应显示标题
    /**
     * -1 means no tab is current yet, so the first click on any tab counts as a selection.
     */
    private int currentIndex = -1;
    private boolean scaleIndicator;//是否在选择时让Indicator的缩放改变
    /**
     * -1 here and below means unset. The code tests for > 0 and otherwise uses the tabbar selected
     * or unselected title color resource.
     */
    private @ColorRes
    int selectedColorRes = -1;
    private @ColorRes int unselectedColorRes = -1;

    /**
     * 各List中的索引是一一对应的  请注意保持索引的一致性
     */
    public BottomTabAdapter(List<String> titles,List<String> titlesEn, List<Integer> normalIcons, List<Integer> selectedIcons) {
        // The lists are stored by reference. Each must hold at least getCount() entries, or
        // get(index) throws.
        this.titles = titles;
        this.titlesEn = titlesEn;
        this.normalIcons = normalIcons;
        this.selectedIcons = selectedIcons;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

@Override
public IPagerTitleView getTitleView(final Context context, final int index) {
    final CommonPagerTitleView titleView = new CommonPagerTitleView(context);

    titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
        @Override
        public void onSelected(int index, int totalCount) {
            // Recording the selection here makes a later click on this tab count as a reselect.
            // When the skin manager's filter is on, the selected text is set to opaque black
            // instead of a skin color.
            currentIndex = index;
            ((ImageView)titleView.findViewById(R.id.iv_tab_indicator)).setImageResource(selectedIcons.get(index));
            ((TextView)(titleView.findViewById(R.id.tv_tab_indicator))).setTextColor(SkinCompatManager.getInstance().isUseFilter()?0xFF000000: SkinCompatResources.getColor(context,selectedColorRes>0?selectedColorRes:R.color.tabbar_selected_title_color ));
        }

        // Deselection restores the normal icon and always uses a skin-resolved color, with no
        // filter case.
        @Override
        public void onDeselected(int index, int totalCount) {
            ((ImageView)titleView.findViewById(R.id.iv_tab_indicator)).setImageResource(normalIcons.get(index));
            ((TextView)(titleView.findViewById(R.id.tv_tab_indicator))).setTextColor(SkinCompatResources.getColor(context,unselectedColorRes>0?unselectedColorRes:R.color.tabbar_unselected_title_color ));

        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            // Leaving shrinks the icon from 1.5x at leavePercent 0 to 1.0x at 1, e.g. 0.4 gives
            // 1.3x. onEnter grows it back from 1.0x to 1.5x.
            if (scaleIndicator) {
                View viewById = titleView.findViewById(R.id.iv_tab_indicator);
                viewById.setScaleX( leavePercent * -0.5f + 1.5f);
                viewById.setScaleY( leavePercent * -0.5f + 1.5f);
            }
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            if (scaleIndicator) {
                View viewById = titleView.findViewById(R.id.iv_tab_indicator);
                viewById.setScaleX( enterPercent * 0.5f + 1.0f);
                viewById.setScaleY( enterPercent * 0.5f + 1.0f);
            }
        }
    });
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_indicator_tab_bottom, null);
    ImageView ivIndicator = (ImageView) inflate.findViewById(R.id.iv_tab_indicator);
    TextView tvIndicator = (TextView) inflate.findViewById(R.id.tv_tab_indicator);
    // Moves the scale pivot from the view's centre to (11dp, 22dp), so the scaling above grows
    // from that point.
    ivIndicator.setPivotY(UIUtils.dip2px(context,22.0F));
    ivIndicator.setPivotX(UIUtils.dip2px(context,11.0F));
    ivIndicator.setImageResource(normalIcons.get(index));
    // Uses the first title list when the app-wide textFont equals THEME_JIAN, and titlesEn
    // otherwise.
    if(AppApplication.textFont.equals(AppConstant.THEME_JIAN)) {
        tvIndicator.setText(titles.get(index));
    }else{
        tvIndicator.setText(titlesEn.get(index));
    }
    // The initial color is set only when both custom colors are given. Otherwise the layout's own
    // color stays until the first select or deselect callback.
    if (selectedColorRes > 0 && unselectedColorRes > 0) tvIndicator.setTextColor(SkinCompatResources.getColor(context, unselectedColorRes));
    titleView.setContentView(inflate);
    titleView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // A click on the current tab calls onTabReselected. Any other click calls
            // onTabSelected and makes that tab current right away.
            if (currentIndex == index) {
                onTabReselected(index);
            } else {
                onTabSelected(index);
                currentIndex = index;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    });

    return titleView;
}



    public void setScaleIndicator(boolean scaleIndicator) {
        this.scaleIndicator = scaleIndicator;
    }

    /**
     * 设置选中时文字的变化颜色 请传入Resource ID！
     */
    public void setSelectedColorRes(@ColorRes int selectedColer) {
        selectedColorRes = selectedColer;
    }

    /**
     * 设置未选中时文字的变化颜色 请传入Resource ID！
     */
    public void setUnselectedColorRes(@ColorRes int selectedColer) {
        unselectedColorRes = selectedColer;
    }

    /**
     * No indicator object is supplied, so selection shows only through icon, color and scale
     * changes.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public abstract void onTabSelected(int index);

    public abstract void onTabReselected(int index);
}
