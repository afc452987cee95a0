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

    private Bitmap selectBitmap;
    private Context context;
    private int circleRadius;
    private int selectBitmapHalfWidth;
    private Integer otherMonthDayColor;

    public SimpleMonthView(Context context) {
        super(context);
        this.context=context;
        // The blur mask filter set below only renders on a software layer; hardware-accelerated
        // drawing ignores mask filters.
        setLayerType(View.LAYER_TYPE_SOFTWARE, o);
        // SOLID keeps the shape opaque inside its edge and adds a 25 px blurred halo outside it.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID);
        o.setMaskFilter(blurMaskFilter);
        if(SkinCompatManager.getInstance().isInNightMode()){
            setBackgroundColor(Color.BLACK);
        }
    }

    @Override
    protected void e() {
        // Divides before multiplying, so the result is always even and rounds down. For 73: 73 / 5
        // = 14, then 14 * 2 = 28.
        circleRadius = Math.min(w, v) / 5 * 2;
        n.setStyle(Paint.Style.STROKE);
        // Decoded once here rather than on every draw.
        selectBitmap=loadBitmap(context,R.drawable.calendar_select_bg);
        selectBitmapHalfWidth=selectBitmap.getWidth()/2;
    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + w / 2;
        int cy = y + v / 2;
        // The half width offsets both axes, so the image is centred on the cell only if the bitmap
        // is square.
        canvas.drawBitmap(selectBitmap,cx-selectBitmapHalfWidth,cy-selectBitmapHalfWidth,null);
        return false;
    }

    private Bitmap loadBitmap(Context context, int resId) {
        return NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + w / 2;
        int cy = y + v / 2;
        canvas.drawCircle(cx, cy, circleRadius, n);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + w / 2;
        // text baseline of the item, shifted by the item's top
        float baseline = this.x + y;
        //修改日历日期大小
        h.setTextSize(DensityUtil.dp2px(13));
        i.setTextSize(DensityUtil.dp2px(13));
        r.setTextSize(DensityUtil.dp2px(13));
        // These colours are set again on every day drawn. In the else branch i gets back the colour
        // it had before the first draw.
        if(otherMonthDayColor==null){
            otherMonthDayColor=i.getColor();
        }
        if(SkinCompatManager.getInstance().isInNightMode()){
            h.setColor(getResources().getColor(R.color.color_878787));
            i.setColor(getResources().getColor(R.color.color_555555));
        }else{
            h.setColor(getResources().getColor(R.color.color_333333));
            i.setColor(otherMonthDayColor);
        }

        // Selection wins over scheme. Without a scheme, current month is checked before current
        // day, so a current day outside the current month uses i.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, q);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, calendar.isCurrentDay() ? r :
                    calendar.isCurrentMonth() ? p : i);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline,
                    calendar.isCurrentMonth() ? calendar.isCurrentDay() ? r : h : i);
        }
    }
    /**
     * Left empty, so this hook draws nothing for this view.
     */
    @Override
    protected void b(int x, int y) {

    }
}
