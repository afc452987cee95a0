/*
 * Scrolls a single-line text sideways by hand and stops once the text has moved past its end. The
 * view is its own Runnable. startScroll posts it, and each run moves the offset by 3 px and posts
 * itself again 100 ms later, until stopScroll sets the flag. The text width used for the end check
 * is measured once, on the first onDraw. viewWidth holds the scroll offset that run, resetScroll
 * and onMeasure all share.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;

import java.lang.reflect.Field;

public class AutoStopMarqueeTextView extends ChangeSizeTextview implements Runnable {

    private boolean stopped = false;
    private boolean measured = false;
    private int viewWidth;
    private int textWidth;

    public AutoStopMarqueeTextView(Context context) {
        this(context, null);
    }

    public AutoStopMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoStopMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Single line with no ellipsis keeps the whole text on one line, so run can scroll it past
        // the view's edge.
        setSingleLine();
        setEllipsize(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Resets the offset counter to the real scroll position after each measure, so run carries
        // on from where the view is.
        viewWidth = getScrollX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured) { // 只在第一次绘制的时候，进行宽度的测量
            getTextWidth();
            measured = true;
        }
    }

    private void getTextWidth() {
        TextPaint paint = this.getPaint();
        String str = this.getText().toString();
        // Compound paddings are included so the end check covers the full drawn extent. For
        // example, 300 px of text with 10 px on each side gives 320.
        textWidth = (int) paint.measureText(str) + getCompoundPaddingLeft() + getCompoundPaddingRight();
    }

    // 对外公共方法
    public void resetScroll() {
        // With the offset at zero, the next run scrolls to 3 and the text starts again from its
        // beginning.
        viewWidth = 0;
        startScroll();
    }

    @Override
    public void run() {
        // 如果设置了停止位，就立即返回
        if (stopped) {
            return;
        }

        // 如果textWidth值有效（大于本空间宽度），就增加偏移量（产生滚动的效果）
        if (textWidth > getWidth()) {
            viewWidth += 3;
            scrollTo(viewWidth, 0);
        }

        // 如果整个字符串都滚出显示区域了，就停止滚动
        if (getScrollX() >= textWidth - getWidth() + 20) {
            stopScroll();
        }

        // 每隔100毫秒，滚动一次
        postDelayed(this, 100);
    }

    // 对外公共方法
    public void startScroll() {
        stopped = false; // 开启开关
        // Removing pending posts first keeps a single loop, so repeated calls don't stack extra
        // scroll steps.
        removeCallbacks(this);
        post(this);
    }

    // 对外公共方法
    public void stopScroll() {
        stopped = true; // 打开停止开关
    }

    /**
     * 设置文字滚动速度
     *
     * @param scrollUnit 数值
     * @param isSetRate  是否是设置速率
     */
    protected void setMarqueeSpeed(TextView textView, float scrollUnit, boolean isSetRate) {
        // Reaches TextView's private marquee object by reflection. It multiplies the current
        // scroll unit when isSetRate is true and replaces it otherwise. Nothing changes while no
        // marquee object exists, and any exception is printed and swallowed.
        try {
            Class<? extends TextView> clazz = TextView.class;
            Field mMarqueeField = clazz.getDeclaredField("mMarquee");
            mMarqueeField.setAccessible(true);
            Object mMarqueeObject = mMarqueeField.get(textView);
            if (mMarqueeObject != null) {
                Field mScrollUnitField = mMarqueeObject.getClass().getDeclaredField("mScrollUnit");
                mScrollUnitField.setAccessible(true);
                float currentScrollUnit = mScrollUnitField.getFloat(mMarqueeObject);
                mScrollUnitField.setFloat(mMarqueeObject, isSetRate ? (scrollUnit * currentScrollUnit) : scrollUnit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
