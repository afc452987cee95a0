/*
 * A tab title for a MagicIndicator navigator: it inflates a layout, takes its TextView and hosts
 * that TextView directly in this FrameLayout. While the pager scrolls, onEnter and onLeave blend
 * the text color between two skin colors and scale the text between 0.85 and 1. Once a page
 * settles, onSelected and onDeselected apply a text appearance style. The getContent* methods
 * report the box of the drawn text, centered in the TextView, so an indicator can fit itself to
 * the text.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/*
* 渐变标题
* */
public class CustomTransitionPagerTitleView extends FrameLayout  implements IMeasurablePagerTitleView {

    private Context mContext;
    private TextView mTextView;
    private View mRootView;
    /**
     * Scale of a fully unselected title; fully selected titles are drawn at 1.0.
     */
    private float mMinScale = 0.85f;

    /**
     * 选中后的颜色
     */
    private int mSelectedColor = R.style.IndicatorTextSeleced;

    /**
     * 常规的颜色
     */
    private int mNormalColor = R.style.IndicatorTextNormal;

    public CustomTransitionPagerTitleView(@NonNull Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    private void init(Context context) {

        mRootView = LayoutInflater.from(mContext).inflate(R.layout.item_tv_indicator,null);
        mTextView = (TextView) mRootView.findViewById(R.id.tv);

        mTextView.setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        mTextView.setPadding(padding, 0, padding, 0);
        mTextView.setSingleLine();
        mTextView.setEllipsize(TextUtils.TruncateAt.END);

        addView(mTextView);
    }

    /**
     * 设置当前选中
     * @param index 当前选中 index
     * @param total 总数
     */
    @Override
    public void onSelected(int index, int total) {
        setIndicatorTextColor(mSelectedColor);//选中颜色
    }

    /**
     * 设置当前不选中
     * @param index 当前不选中 index
     * @param total 总数
     */
    @Override
    public void onDeselected(int index, int total) {
        setIndicatorTextColor(mNormalColor);//常规颜色
    }

    /**
     * 设置指标色
     * @param color 颜色
     */
    private void setIndicatorTextColor(int color){
        // The single-argument setTextAppearance exists only from API 23 (M), so older devices need
        // the overload that takes a Context.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mTextView.setTextAppearance(color);
        else
            mTextView.setTextAppearance(mContext,color);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Colors are read through SkinCompatResources on every call, so they follow the current
        // skin. At leavePercent 0 the text is the selected color at scale 1; at 1 it is the
        // unselected color at 0.85; at 0.5 the scale is 1 + (-0.15 * 0.5) = 0.925.
        int evaluate = ArgbEvaluatorHolder.eval(leavePercent, SkinCompatResources.getColor(mContext,R.color.channel_selected_title_color), SkinCompatResources.getColor(mContext,R.color.channel_unselected_title_color));
        mTextView.setTextColor(evaluate);
        mTextView.setScaleX(1.0f + ((mMinScale - 1.0f) * leavePercent));
        mTextView.setScaleY(1.0f + ((mMinScale - 1.0f) * leavePercent));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The mirror of onLeave: enterPercent 0 gives the unselected color at 0.85, and 1 gives
        // the selected color at 1.0.
        int evaluate = ArgbEvaluatorHolder.eval(enterPercent, SkinCompatResources.getColor(mContext,R.color.channel_unselected_title_color), SkinCompatResources.getColor(mContext,R.color.channel_selected_title_color));
        mTextView.setTextColor(evaluate);
        mTextView.setScaleX(mMinScale + ((1.0f - mMinScale) * enterPercent));
        mTextView.setScaleY(mMinScale + ((1.0f - mMinScale) * enterPercent));
    }

    /**
     * 内容左边距
     * @return
     */
    @Override
    public int getContentLeft() {
        // Measures the glyph width with the TextView's paint and centers it in the TextView; with
        // left 100, width 200 and text 80 wide, the result is 100 + 100 - 40 = 160.
        Rect bound = new Rect();
        mTextView.getPaint().getTextBounds(mTextView.getText().toString(),0,mTextView.getText().length(),bound);
        int w = bound.width();
        return mTextView.getLeft() + mTextView.getWidth() /2 - w/2;
    }

    /**
     * 内容顶部边距
     * @return
     */
    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = mTextView.getPaint().getFontMetrics();
        float height = metrics.bottom-  metrics.top;
        return (int)  (mTextView.getHeight() / 2 - height/2.0f);
    }

    /**
     * 内容右边距
     * @return
     */
    @Override
    public int getContentRight() {
        // With the same numbers as getContentLeft, this gives 100 + 100 + 40 = 240.
        Rect bound = new Rect();
        mTextView.getPaint().getTextBounds(mTextView.getText().toString(),0,mTextView.getText().length(),bound);
        int w = bound.width();
        return mTextView.getLeft() + mTextView.getWidth() / 2 + w / 2;
    }

    /**
     * 内部底部边距
     * @return
     */
    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = mTextView.getPaint().getFontMetrics();
        float height = metrics.bottom - metrics.top;
        // Continuing the getContentTop example, this gives 60 + 20 = 80.
        return (int) (mTextView.getHeight() / 2 + height / 2.0f);
    }

    /**
     * 设置文本框
     * @param text
     */
    public void setText(String text){
        // The getContent* methods measure the text set here.
        mTextView.setText(text);
    }
}
