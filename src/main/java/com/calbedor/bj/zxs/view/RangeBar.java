/*
 * Draws a horizontal slider with evenly spaced tick marks and a ring-shaped thumb that snaps to
 * one tick index at a time. The constructor reads styled attributes and builds the paints. The
 * first onDraw lays out the tick geometry and a touch range for each tick, and it stores these in
 * fields. onTouchEvent later reads those ranges to move currentPosition, asks for a redraw and
 * notifies an OnRangeBarListener. A touch before the first draw finds no ranges, so the first draw
 * must come first.
 */
package com.calbedor.bj.zxs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bribevan.mc.activity.R;

import java.util.ArrayList;
import java.util.List;

public class RangeBar extends View {

    private Paint linePaint; // 线的画笔
    private Paint tickPaint; // 游标画笔变量
    private Paint thumbFillPaint; // 设置滑块中间画笔变量
    private Paint thumbRingPaint; // 设置滑块外圈画笔变量

    private DisplayMetrics displayMetrics; // 获取屏幕信息类

    private int thumbRadius; // 滑块半径 = 10dp
    /**
     * Zero-based index of the selected tick; the thumb is drawn there. It is read from styled
     * attribute index 2 and changed by touch or setCurrentPosition.
     */
    private int currentPosition = 0; // 滑块当前位置
    private int contentHeight = 0; // 内容高度
    /**
     * tickTop, tickBottom and tickSpacing are computed once, on the first draw, and reused by
     * every later draw.
     */
    private int tickTop = 0; // 游标上边高度
    private int tickBottom = 0; // 游标下边高度
    private float tickSpacing = 0; // 间隔位置

    private int lineWidth; // 线的宽度 = 5dp
    private int tickWidth; // 游标宽度 = 2dp
    private int tickLength; // 游标长度 = 25dp;
    private int tickCount; // 游标总数

    /**
     * One horizontal touch range per tick, in tick order, so index i here is tick i. It is filled
     * only while it is empty, which happens on the first draw.
     */
    private List<RectF> tickRects; // 游标位置List集合
    private Context context;

    // 构造方法
    public RangeBar(Context context) {
        this(context, null);
        this.context = context;
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The getters below use raw positions in the RangeBar styleable array, so they depend on
        // the order of the attributes declared there.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeBar); // 获取自定义属性
        int lineColor = typedArray.getColor(1, Color.parseColor("#ffffff")); // 获取进度条样式的颜色
        currentPosition = typedArray.getInt(2, 0); // 获取滑块位置 默认为0
        thumbRadius = typedArray.getDimensionPixelSize(5, dpToPx(10f)); // 滑块半径 = 10dp
        lineWidth = typedArray.getDimensionPixelSize(0, dpToPx(5f)); // 线的宽度 = 5dp
        tickWidth = typedArray.getDimensionPixelSize(7, dpToPx(2f)); // 游标宽度 = 2dp
        tickLength = typedArray.getDimensionPixelSize(6, dpToPx(25f)); // 游标长度 = 25dp;
        tickCount = typedArray.getInt(3, 4); // 游标总数 = 4 默认
        typedArray.recycle();
        /**
         * 实例化线的画笔
         */
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth); // 设置画笔宽度
        linePaint.setColor(lineColor); // 设置画笔颜色
        linePaint.setStrokeCap(Paint.Cap.SQUARE); // 设置样式

        /**
         * 实例化游标画笔
         */
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(tickWidth); // 设置画笔宽度
        tickPaint.setColor(lineColor); // 设置画笔颜色
        tickPaint.setStrokeCap(Paint.Cap.SQUARE); // 设置样式

        /**
         * 实例化滑块中心画笔
         */
        thumbFillPaint = new Paint();
        thumbFillPaint.setColor(Color.GRAY);
        thumbFillPaint.setAntiAlias(true);

        /**
         * 实例化滑块外圈面画笔
         */
        thumbRingPaint = new Paint();
        thumbRingPaint.setColor(Color.GRAY);
        thumbRingPaint.setAntiAlias(true);

        tickRects = new ArrayList<>(); // 初始化TICK集合

    }

    /**
     * dp转px
     */
    private int dpToPx(float dp) {
        // Caches the display metrics on first use so that the later dpToPx calls in the
        // constructor reuse them.
        displayMetrics = displayMetrics == null ? getResources().getDisplayMetrics() : displayMetrics;
        // The int cast truncates, so 10dp at density 2.75 gives 27.5 and then 27 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // Empty only before the first draw, so the layout below runs once.
        if (tickRects.size() == 0) { // 还未绘制Tick时
            int contentWidth = getWidth() - getPaddingRight() - getPaddingLeft(); // 内容宽度
            contentHeight = getHeight() - getPaddingTop() - getPaddingBottom(); // 内容高度
            tickTop = contentHeight / 2 - tickLength; // Tick高度
            tickBottom = contentHeight / 2 + tickLength; // Tick底部距离
            // Spacing splits the content width into tickCount - 1 gaps: a width of 300 with 4
            // ticks gives 100, with ticks at 0, 100, 200 and 300 from the left padding.
            tickSpacing = (float) contentWidth / (tickCount - 1); // 刻度之间间距距离
            for (int i = 0; i < tickCount; i++) { // 记录tick数字位置的Rect测量区域
                RectF rect;
                // Each hit range reaches about halfway to the neighbouring ticks, so a touch picks
                // the nearest one. With spacing 100 and no padding, tick 1 covers 50 to 150.
                if (i == 0) {
                    // The first tick's range starts at the left padding and reaches only half a
                    // gap to the right, so with spacing 100 it covers 0 to 50.
                    rect = new RectF(getPaddingLeft(), getTop(), tickSpacing / 2 + getPaddingLeft(), getBottom());
                } else if (i == tickCount - 1) {
                    // The last tick's range runs from half a gap before the last tick to the right
                    // edge of the view, including the right padding.
                    rect = new RectF(getPaddingLeft() + contentWidth - tickSpacing / 2, getTop(), getPaddingLeft() + contentWidth + getPaddingRight(), getBottom());
                } else {
                    rect = new RectF((i - 1) * tickSpacing + tickSpacing / 2 + getPaddingLeft(), getTop(), i * tickSpacing + tickSpacing / 2 + getPaddingLeft(), getBottom());
                }
                tickRects.add(rect);
            }
        }
        // draw line
        canvas.drawLine(getPaddingLeft(), contentHeight / 2,
                getWidth() - getPaddingRight(), contentHeight / 2, linePaint); // 画线

        // 绘制刻度
        for (int i = 0; i < tickCount; i++) {
            // Each tick is drawn at the left padding. The translate that follows shifts the
            // canvas, so tick i lands at paddingLeft + i * tickSpacing.
            canvas.drawLine(getPaddingLeft(), tickTop, getPaddingLeft(), tickBottom, tickPaint); // 画刻度
            canvas.translate(tickSpacing, 0); // 画笔移动到下一个刻度位置
        }
        if (currentPosition >= 0) {
            // Undoes the tick translations saved at the top, so the thumb's x is measured from the
            // real left padding again.
            canvas.restore();
            /**
             * 绘制滑块外圈
             */
            thumbRingPaint.setARGB(255, 216, 65, 58);
            thumbRingPaint.setStyle(Paint.Style.STROKE);
            // Integer division gives a 4 px ring stroke.
            thumbRingPaint.setStrokeWidth(8 / 2);
            // For example, position 2 with spacing 100 and padding 16 centres the thumb at x =
            // 216. Its ring radius is twice thumbRadius.
            canvas.drawCircle(getPaddingLeft() + currentPosition * tickSpacing,
                    contentHeight / 2, thumbRadius * 2, thumbRingPaint); // 画滑块外圈
            /**
             * 绘制滑块中心
             */
            thumbFillPaint.setStyle(Paint.Style.FILL);
            thumbFillPaint.setARGB(255, 255, 255, 255);
            thumbFillPaint.setStrokeWidth(2);
            // The stroke is centred on radius 2R, so its inner edge lies at 2R - 2. The fill
            // reaches exactly there: with R = 10, the ring spans 18 to 22 and the fill covers 0 to
            // 18.
            canvas.drawCircle(getPaddingLeft() + currentPosition * tickSpacing,
                    contentHeight / 2, thumbRadius * 2 - 2, thumbFillPaint); // 画滑块
        }
    }

    /**
     * 按下或滑动到某个游标区域时选中该游标
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchPositionX = event.getX(); // 输出坐标X坐标
        int action = event.getAction(); // 点击事件

        // Both press and drag select a tick, so dragging across the bar steps through the ticks.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) { // 按下或者滑动时
            for (int i = 0; i < tickCount; i++) {
                RectF rect = tickRects.get(i);
                // Neighbouring ranges share their edges, so x = 50 with spacing 100 matches ticks
                // 0 and 1. The loop then assigns both, and the later tick wins.
                boolean tap = touchPositionX >= rect.left && touchPositionX <= rect.right;
                if (tap && currentPosition != i) { // 点击到游标
                    currentPosition = i;
                    // Redraws and notifies only when the index actually changes, so repeated moves
                    // inside one range stay quiet.
                    postInvalidate();
                    if (listener != null) // 通知选中位置
                        listener.onPositionSelected(i);
                }
            }
        }
        // Claims every event, even outside the ranges, so the view keeps receiving the move events
        // that follow a press.
        return true;
    }

    /**
     * 获取当前游标位置
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 设置游标位置
     */
    public void setCurrentPosition(int currentPosition) {
        // Only stores the index; the thumb moves on the next draw, and no listener is notified.
        this.currentPosition = currentPosition;
    }

    /**
     * Null until setOnRangeBarListener is called; the touch handling checks for null before
     * calling it.
     */
    private OnRangeBarListener listener; // 游标选中监听


    public void setOnRangeBarListener(OnRangeBarListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the zero-based tick index each time a touch changes the selection.
     */
    public interface OnRangeBarListener {
        void onPositionSelected(int position);
    }
}
