/*
 * Draws each day cell of a month grid for the calendar library's MonthView. onPreviewHook sizes
 * the scheme ring and loads the selection bitmap. For every cell, the base view then calls
 * onDrawSelected or onDrawScheme to paint the background, and onDrawText to paint the day number.
 * Cell centres are the cell's top-left x, y plus half of mItemWidth and mItemHeight. The skin
 * manager's night mode sets the view background once at construction, and sets the text colours
 * again on each text draw.
 */
package com.calbedor.bj.zxs.view.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 示例月视图
 */

@NBSInstrumented
public class SimpleMonthView extends MonthView {

    /**
     * Decoded in onPreviewHook; onDrawSelected draws it at its natural size with no scaling.
     */
    private Bitmap selectBitmap;
    private Context context;
    private int circleRadius;
    private int selectBitmapHalfWidth;
    /**
     * Null until the first onDrawText call stores the paint's starting colour, which day mode
     * later restores after night colours were applied.
     */
    private Integer otherMonthDayColor;

    public SimpleMonthView(Context context) {
        super(context);
        this.context=context;
        // A software layer is needed because BlurMaskFilter has no effect under hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID);
        mSelectedPaint.setMaskFilter(blurMaskFilter);
        if(SkinCompatManager.getInstance().isInNightMode()){
            setBackgroundColor(Color.BLACK);
        }
    }

    @Override
    protected void onPreviewHook() {
        // The division runs before the multiply, so a 100 by 80 cell gives 80 / 5 = 16, times 2 =
        // 32 px; because / 5 truncates, an 84 px side also gives 32.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
        // Decoded again on each preview hook call, replacing the earlier bitmap.
        selectBitmap=loadBitmap(context,R.drawable.calendar_select_bg);
        // The same half width offsets both x and y in onDrawSelected.
        selectBitmapHalfWidth=selectBitmap.getWidth()/2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawBitmap(selectBitmap,cx-selectBitmapHalfWidth,cy-selectBitmapHalfWidth,null);
        // Returning false tells MonthView not to also draw the scheme ring on the selected day.
        return false;
    }

    private Bitmap loadBitmap(Context context, int resId) {
        return NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // text baseline of the item, shifted by the item's top
        float baseline = this.mTextBaseLine + y;
        //修改日历日期大小
        mCurMonthTextPaint.setTextSize(DensityUtil.dp2px(13));
        // Text size is reset on every call, overriding any size set through the calendar's
        // attributes.
        mOtherMonthTextPaint.setTextSize(DensityUtil.dp2px(13));
        mCurDayTextPaint.setTextSize(DensityUtil.dp2px(13));
        // These colours are set again on every day drawn. In the else branch mOtherMonthTextPaint gets
        // back the colour it had before the first draw.
        if(otherMonthDayColor==null){
            otherMonthDayColor=mOtherMonthTextPaint.getColor();
        }
        // Checked on every draw, so a skin switch shows at the next invalidate without rebuilding
        // the view.
        if(SkinCompatManager.getInstance().isInNightMode()){
            mCurMonthTextPaint.setColor(getResources().getColor(R.color.color_878787));
            mOtherMonthTextPaint.setColor(getResources().getColor(R.color.color_555555));
        }else{
            mCurMonthTextPaint.setColor(getResources().getColor(R.color.color_333333));
            mOtherMonthTextPaint.setColor(otherMonthDayColor);
        }

        // Selection wins over scheme. Without a scheme, current month is checked before current
        // day, so a current day outside the current month uses mOtherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline,
                    calendar.isCurrentMonth() ? calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
    @Override
    protected void onLoopStart(int x, int y) {

    }
}
