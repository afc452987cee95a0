/*
 * Lays out a TextView and a second child view (the tail) so that the tail follows the text. The
 * tail goes beside the whole text when both fit the width, beside the end of the text's last line
 * when only that fits, and below the text otherwise. onMeasure measures both children and uses a
 * StaticLayout to find where the last line ends. It then picks one of three modes and sizes the
 * group. onLayout reads that mode and the saved last-line position, so it relies on a prior
 * onMeasure.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.bj.zxs.utils.UIUtils;

/**
 * 自定义的layout，左边是文本，右边是一个icon
 *
 */
public class IconTextViewLayout extends ViewGroup {

    private static final int MODE_SINGLE_ROW = 1;
    private static final int MODE_TAIL_BESIDE = 2;
    private static final int MODE_STACKED = 3;

    /**
     * Right edge and top of the text's last line, in pixels relative to the TextView.
     * measureLastLine writes them, and both the mode choice and the tail placement read them.
     */
    private float lastLineRight;
    private int lastLineTop;
    /**
     * Stays 0 until the first measure, so onLayout places nothing before then.
     */
    private int mode;

    public IconTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IconTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextViewLayout(Context context) {
        super(context);
    }

    /**
     * 对传入的text内部的的最后一行进行measure，得到最后一行的 rightX 坐标，如果此坐标 + childView 的宽度大于父view的宽度
     * 那么就需要把此 childView 移动到下一行显示
     *
     * @param text     文本，TextView.getText()
     * @param width    文本可用区域的宽度，TextView.getMeasuredWidth()
     * @param paint    根据内部字符串画笔来测试最后一行的占用宽度
     */
    private void measureLastLine(CharSequence text, int width, TextPaint paint) {
        // Wraps the text at the given width with the TextView's paint and no extra line spacing,
        // to find where its last line ends.
        StaticLayout staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lineCount = staticLayout.getLineCount() - 1;
        lastLineTop = staticLayout.getLineTop(lineCount);
        lastLineRight = staticLayout.getLineRight(lineCount);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mode == MODE_SINGLE_ROW || mode == MODE_TAIL_BESIDE) {
            TextView tv = (TextView) getChildAt(0);
            View iv = getChildAt(1);
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
            // In both modes the tail starts where the last text line ends, not at the TextView's
            // right edge.
            int x = (int) lastLineRight; // 如果是 MODE_TAIL_BESIDE，那么这个值都是在 TextView 的最大可用宽度之内的
            // icon 底部对齐 TextView 底部，再向上偏移 2dp
            int y = tv.getBottom() - iv.getMeasuredHeight() - UIUtils.dp2px(getContext(), 2.0f);
            iv.layout(x, y, x + iv.getMeasuredWidth(), y + iv.getMeasuredHeight());
        } else if (mode == MODE_STACKED) {
            View text = getChildAt(0);
            View tail = getChildAt(1);
            text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
            // Stacked mode puts the tail at the left edge directly under the text.
            tail.layout(0, text.getMeasuredHeight(), tail.getMeasuredWidth(),
                    text.getMeasuredHeight() + tail.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only exactly two children with a TextView first are handled, and anything else fails
        // here.
        if (getChildCount() != 2) {
            throw new IllegalArgumentException("简单实现功能，不打算做太多兼容性，必须要两个子view");
        }
        if (!(getChildAt(0) instanceof TextView)) {
            throw new IllegalArgumentException("简单实现功能，不打算做太多兼容性，第一个view需要时TextView 或其子类");
        }
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Each child is measured against the group's own specs before the widths are compared.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        TextView text = null;
        if (getChildAt(0) instanceof TextView) {
            text = (TextView) getChildAt(0);
            measureLastLine(text.getText(), text.getMeasuredWidth(), text.getPaint());
        }
        View tail = getChildAt(1);
        // Example with an available width of 300 and a 40-wide tail: a 250-wide text gives 290,
        // which fits, so it is a single row. A 280-wide text whose last line ends at 200 gives
        // 240, so the tail sits beside that line. If the last line ends at 270, the sum is 310, so
        // the views are stacked.
        if (measureWidth >= text.getMeasuredWidth() + tail.getMeasuredWidth()) {
            int heightSize = Math.max(text.getMeasuredHeight(), tail.getMeasuredHeight());
            setMeasuredDimension(text.getMeasuredWidth() + tail.getMeasuredWidth(), heightSize);
            mode = MODE_SINGLE_ROW;
        } else if (lastLineRight + tail.getMeasuredWidth() > measureWidth) {
            setMeasuredDimension(text.getMeasuredWidth(), text.getMeasuredHeight() + tail.getMeasuredHeight());
            mode = MODE_STACKED;
        } else {
            // Height is the larger of the text height and the last line's top plus the tail
            // height.
            int heightSize = Math.max(text.getMeasuredHeight(), lastLineTop + tail.getMeasuredHeight());
            setMeasuredDimension(text.getMeasuredWidth(), heightSize);
            mode = MODE_TAIL_BESIDE;
        }
    }
}
