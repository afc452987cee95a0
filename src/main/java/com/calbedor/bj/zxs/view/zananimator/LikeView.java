/*
 * Draws an animated like button driven by one 1000 ms linear ValueAnimator from getAnimator. Its
 * update listener maps the animated value, which here tracks elapsed milliseconds, to a stage
 * number in state and to shared fields such as radius, scaleFraction and colorValue, then calls
 * invalidate. onDraw reads those same fields and picks a drawing method by stage: filled circle,
 * thinning ring, burst with two rings of dots and a growing icon, then coloured dots while the
 * icon settles back. setIcon must come before drawing, and the dot radii grow per drawn frame
 * rather than per elapsed time.
 */
package com.calbedor.bj.zxs.view.zananimator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * 点赞控件
 */
public class LikeView extends View {
    // 菱形点最大数量
    public static final int maxDotCount = 10;
    // 大菱形点分频率
    public static final int dotDivisor = 4;

    // 缩放倍数
    private static final float defaultScale = 2;

    /**
     * 边界缩放比例<br/>
     * 图标底部到最大菱形的全部缩放比例
     */
    private static final float boundsScale = 10;

    /**
     * 图标底部颜色
     */
    private int iconColor = 0xff657487;

    /**
     * 爆炸的颜色
     */
    public static final int[] particleColors = {0xfff39800, 0xfffff100, 0xfff39800, 0xfffff100, 0xfff39800, 0xfffff100, 0xfff39800, 0xfffff100};
    /**
     * Supplies one colour per spoke in drawExplosion; its length, eight, sets how many dots each
     * of the two rings gets there.
     */
    private int[] colorSequence = particleColors;

    // 固定
    public static final int grayColor = 0xff657487;
    public static final int likeColor = 0xffe53a42;
    public static final int highlightColor = 0xffde7bcc;


    /**
     * 基础尺寸，12dp换算后的像素值
     */
    private float baseSize = dpToPx(12);

    /**
     * Only sizes the colour animator: 600 * 28 / 100 gives 168 ms.
     */
    private int duration = 600;
    /**
     * 图标的图片
     */
    private Drawable icon;
    /**
     * 总动画时长
     */
    public static final int totalDuration = 2000;
    public static final int shortDuration = 200;

    /**
     * 画笔
     */
    private Paint paint = new Paint();

    /**
     * 5个阶段<br/>
     * 1. 初始状态<br/>
     * 2. 圆圈出现<br/>
     * 3. 更大的圆圈出现<br/>
     * 4. 菱形爆炸<br/>
     * 5. 按钮恢复
     */
    private int state;

    /**
     * 当前绘制的半径
     */
    private int radius = (int) baseSize;

    /**
     * 当前阶段的进度比例
     */
    private float scaleFraction;

    /**
     * 用于绘制圆圈时的颜色
     */
    private int colorValue;

    /**
     * 图标放大是否已结束，结束后图标开始缩回
     */
    private boolean finished;

    /**
     * 画布中心坐标
     */
    private float centerX = baseSize, centerY = baseSize;

    /**
     * 图标缩放的分段数
     */
    private int spacing = 10;

    /**
     * 粒子大小的除数
     */
    private int gapDivisor = 4;

    /**
     * 粒子圆点的半径
     */
    private float dotSize = baseSize / gapDivisor;

    /**
     * 颜色渐变动画
     */
    private ValueAnimator colorAnimator;

    /**
     * 内外两圈粒子各自所在的半径<br/>
     * 爆炸阶段会用到
     */
    private float innerRadius, outerRadius;

    /**
     * 内外两圈粒子半径的累计增量<br/>
     * 爆炸阶段用到
     */
    private float outerSpeed, innerSpeed;

    /**
     * Created once by getAnimator and returned on every later call, so the same instance and
     * listener replay the whole sequence.
     */
    private ValueAnimator animator;

    /**
     * Kept so the update listener is attached only once, however often getAnimator is called.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener;


    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view centre; every draw method below works in coordinates
        // centred on (0, 0). Stage 0 is the initial value of state, and reset does not change
        // state.
        canvas.translate(centerX, centerY);
        switch (state) {
            case 0:
                drawIcon(canvas, radius);
                break;
            case 1:
                drawFilledCircle(canvas, radius, colorValue);
                break;
            case 2:
                drawRing(canvas, radius, colorValue, scaleFraction);
                break;
            case 3:
                drawBurst(canvas, radius, colorValue);
                break;
            case 4:
                drawExplosion(canvas, radius, colorValue);
                break;
            default:
                break;

        }
    }

    /**
     * 绘制图标
     */
    private void drawIcon(Canvas canvas, int radius) {
        // The icon fills a square of side 2 * radius centred on the origin. setIcon must
        // be called before the first draw.
        int w = -radius;
        int h = -radius;
        int w1 = radius;
        int h1 = radius;
        icon.setBounds(w, h, w1, h1);
        icon.draw(canvas);
    }

    /**
     * 绘制实心圆
     */
    private void drawFilledCircle(Canvas canvas, int radius, int colorValue) {
        paint.setColor(colorValue);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0, 0, radius, paint);
        // The icon keeps its base size on top of the circle whose radius the listener grows.
        drawIcon(canvas, (int) baseSize);
    }

    /**
     * 绘制空心圆环，圆环宽度随scaleFraction变化
     */
    private void drawRing(Canvas canvas, int radius, int colorValue, float scaleFraction) {
        // Stroke width is 2 * baseSize * scaleFraction; in stage 2 scaleFraction falls from about
        // 0.45 to 0.2, so with baseSize 24 px the band thins from about 21 px to 9.6 px while the
        // radius grows.
        paint.setColor(iconColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(baseSize * 2 * scaleFraction);
        int w = -radius;
        int h = -radius;
        int w1 = radius;
        int h1 = radius;
        // A 360 degree sweep with useCenter false strokes a full circle outline inside the square
        // of side 2 * radius.
        canvas.drawArc(new RectF(w, h, w1, h1), 0, 360, false, paint);

    }

    /**
     * 绘制爆炸效果：渐细的圆环、向外扩散的两圈粒子以及放大的图标
     */
    private void drawBurst(Canvas canvas, int radius, int colorValue) {
        // Recomputed each frame from baseSize, so dotSize is a quarter of baseSize here.
        dotSize = baseSize / gapDivisor;
        paint.setColor(iconColor);
        paint.setAntiAlias(true);
        // Clamps 1 - scaleFraction to at most 1; the stroke becomes 0.4 * baseSize * (1 -
        // scaleFraction), starting at the width stage 2 ends with (2 * baseSize * 0.2) and
        // thinning to zero.
        float fraction = 1 - scaleFraction > 1 ? 1 : 1 - scaleFraction;
        float strokeWidthFraction = fraction * 0.2f;
        float strokeLength = baseSize * 2 * strokeWidthFraction;
        paint.setStrokeWidth(strokeLength);
        paint.setStyle(Paint.Style.STROKE);
        if (scaleFraction <= 1) {
            int w = -radius;
            int h = -radius;
            int w1 = radius;
            int h1 = radius;
            canvas.drawArc(new RectF(w, h, w1, h1), 0, 360, false, paint);
        }

        //边界
        float outerRadiusB = radius - strokeLength / 2f + dotSize;

        double angle1 = 0D;
        double angle2 = -Math.PI / 20;
        // Both dot rings advance a fixed step per drawn frame until the outer ring passes 5 *
        // baseSize, half the measured size, then freeze; with baseSize 24 px and dotSize 6 px the
        // steps are about 0.35 px inner and 0.43 px outer per frame.
        if (outerRadius <= baseSize * boundsScale / 2) {
            innerSpeed += dotSize / 17f;
            outerSpeed += dotSize / 14f;
            // The inner ring starts just inside the ring, at radius - baseSize / 24, plus the
            // accumulated inner step.
            innerRadius = radius - baseSize / 12f / 2 + innerSpeed;
            outerRadius = outerRadiusB + outerSpeed;
        }
        paint.setStyle(Paint.Style.FILL);
        // Eight spokes 45 degrees apart; sin gives x and cos gives y, so angle 0 points straight
        // down, and the outer ring is turned -9 degrees (-PI / 20) from the inner one.
        for (int i = 0; i < 8; i++) {
            canvas.drawCircle((float) (innerRadius * Math.sin(angle1)), (float) (innerRadius * Math.cos(angle1)), dotSize, paint);
            angle1 = angle1 + Math.PI / 4;
            canvas.drawCircle((float) (outerRadius * Math.sin(angle2)), (float) (outerRadius * Math.cos(angle2)), dotSize, paint);
            angle2 = angle2 + Math.PI / 4;
        }

        // Icon radius is baseSize / 10 + 1.8 * baseSize * scaleFraction; with baseSize 24 px that
        // is 2 at 0 and 45 at 1 after truncation. It is written to the field so stage 4 starts
        // from this size.
        this.radius = (int) (baseSize / spacing + ((spacing * 2 - 2) * baseSize * scaleFraction / spacing));

        drawIcon(canvas, this.radius);
    }

    /**
     * 绘制爆炸效果
     */
    private void drawExplosion(Canvas canvas, int radius, int colorValue) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Continues the dot rings from where drawBurst left them, adding the same per-frame steps
        // straight to the radii until the outer one passes 5 * baseSize.
        if (outerRadius <= baseSize * boundsScale / 2) {
            innerRadius += dotSize / 17f;
            outerRadius += dotSize / 14f;
        }
        // Grows the icon while its radius is at most 1.1 * baseSize. The first frame above that
        // sets finished, which stays set until reset, so when drawBurst leaves the radius above
        // the limit, finished is set on the first frame.
        if (!finished) {
            if (this.radius <= baseSize * 1.1) {
                outerSpeed += dotSize / 14f;
                this.radius = (int) (baseSize / 3 + outerSpeed * 4f);
            } else {
                finished = true;
            }
        } else {
            finished = true;
        }


        // Shrinks the icon back toward baseSize by dotSize / 16 per frame; the int cast truncates,
        // so with radius 45 and a step of 0.375 each frame still drops a whole pixel (45 to 44).
        if (finished && this.radius > baseSize) {
            this.radius = (int) (this.radius - dotSize / 16f);
        }
        drawIcon(canvas, this.radius);

        // Inner dots shrink linearly to zero as scaleFraction goes 0 to 1. Outer dots keep full
        // dotSize until scaleFraction reaches 2/3, then use twice the shrinking size: at 0.8 that
        // is 0.4 * dotSize.
        float innerDotSize = dotSize * (1 - scaleFraction);
        float size2 = dotSize * (1 - scaleFraction);
        float outerDotSize = size2 * 3 > dotSize ? dotSize : size2 * 2;

        double angel1 = 0d;
        double angel2 = -Math.PI / 20;

        // Each spoke takes its colour from colorSequence; with particleColors two colours
        // alternate around the ring.
        for (int i = 0; i < colorSequence.length; i++) {
            paint.setColor(colorSequence[i]);
            canvas.drawCircle((float) (innerRadius * Math.sin(angel1)), (float) (innerRadius * Math.cos(angel1)), innerDotSize, paint);
            angel1 = angel1 + Math.PI / 4;
            canvas.drawCircle((float) (outerRadius * Math.sin(angel2)), (float) (outerRadius * Math.cos(angel2)), outerDotSize, paint);
            angel2 = angel2 + Math.PI / 4;
        }
    }

    /**
     * 计算progress在from ~ end区间中所处的比例
     */
    private float progressOf(float from, float end, float progress) {
        // Linear position of progress within from..end: 0 at from, 1 at end, below 0 or above 1
        // outside the range; e.g. (190 - 100) / (280 - 100) = 0.5.
        return (progress - from) / (end - from);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division before the float store, so an odd width such as 253 centres at 126.
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and requests a square of 10 * baseSize + 2 * dotSize; baseSize
        // 24 px and dotSize 6 px give 252 px.
        int w = (int) (boundsScale * baseSize + defaultScale * dotSize);
        int h = (int) (boundsScale * baseSize + defaultScale * dotSize);
        setMeasuredDimension(w, h);
    }

    /**
     * 重置动画
     */
    private void reset() {
        // Clears the per-run geometry so each replay grows the dots and icon from zero; state and
        // colorValue keep their values.
        scaleFraction = 0;
        radius = 0;
        finished = false;
        innerRadius = 0;
        outerRadius = 0;
        innerSpeed = 0;
        outerSpeed = 0;
    }

    /**
     * 颜色估值动画
     */
    private ValueAnimator createColorAnimator(int... color) {
        ValueAnimator animator = new ValueAnimator();
        // Interpolates between the given ints as ARGB colours through ArgbEvaluator, not as plain
        // numbers.
        animator.setIntValues(color);
        animator.setEvaluator(ArgbEvaluator.getInstance());
        return animator;
    }

    public void setIconColor(int color) {
        this.iconColor = color;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public ValueAnimator getAnimator() {
        if (animator == null) {
            // Value range and duration are both totalDuration / 2 = 1000, so with the linear
            // interpolator the animated value tracks elapsed milliseconds, which the listener's
            // thresholds rely on.
            animator = ValueAnimator.ofInt(0, totalDuration / 2);
            animator.setDuration(totalDuration / 2);
            animator.setInterpolator(new LinearInterpolator());
        }
        if (updateListener == null) {
            updateListener = new LvAnimatorUpdateListener();
            animator.addUpdateListener(updateListener);
        }
        return animator;
    }


    private class LvAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int currentValue = (int) animation.getAnimatedValue();
            // Value 0 starts a run: geometry is cleared and a 168 ms colour pulse from iconColor
            // to 0xfff74769 and back starts, unless a pulse is still running.
            if (currentValue == 0) {
                reset();
                if (colorAnimator == null || !colorAnimator.isRunning()) {
                    colorAnimator = createColorAnimator(iconColor, 0xfff74769, iconColor);
                    colorAnimator.setDuration(duration * 28 / 100);
                    colorAnimator.setInterpolator(new LinearInterpolator());
                    colorAnimator.start();
                }
            } else if (currentValue <= 280) {
                // Stage 1: the circle radius grows from 0 at value 100 to 2 * baseSize at 280, so
                // 190 gives baseSize. colorValue is sampled only while the colour animator runs
                // and keeps its last sample after that.
                float fraction = progressOf(100, 280, currentValue);
                radius = (int) (baseSize * defaultScale * fraction);

                if (colorAnimator != null && colorAnimator.isRunning()) {
                    colorValue = (int) colorAnimator.getAnimatedValue();
                }
                state = 1;
                invalidate();
            } else if (currentValue <= 340) {
                // Stage 2 measures against 100..340, so the radius continues from about 1.5 *
                // baseSize to 2 * baseSize while scaleFraction = min(1, 1.2 - fraction) falls from
                // about 0.45 to 0.2.
                float fraction = progressOf(100, 340, currentValue);
                scaleFraction = 1 - fraction + 0.2f > 1 ? 1 : 1 - fraction + 0.2f;
                radius = (int) (baseSize * defaultScale * fraction);

                if (colorAnimator != null && colorAnimator.isRunning()) {
                    colorValue = (int) colorAnimator.getAnimatedValue();
                }
                state = 2;
                invalidate();
            } else if (currentValue <= 480) {
                // Stage 3 holds the ring radius at 2 * baseSize and hands drawBurst progress from
                // 0 to 1.
                float fraction = progressOf(340, 480, currentValue);
                scaleFraction = fraction;
                radius = (int) (baseSize * defaultScale);
                state = 3;
                invalidate();
            } else if (currentValue <= 1000) {
                // Stage 4 covers 480..1000; the cancel at value 1000 ends the animator on its last
                // value.
                float fraction = progressOf(480, 1000, currentValue);
                scaleFraction = fraction;
                state = 4;
                invalidate();
                if (currentValue == 1000) {
                    animation.cancel();
                }

            }
        }
    }

    private float dpToPx(int value) {
        int valueUnit = TypedValue.COMPLEX_UNIT_DIP;
        // Converts dp to pixels with the display density, e.g. 12 dp at density 2.0 is 24 px.
        // Field initialisers run after the View super constructor, so getResources() is available
        // when baseSize is computed.
        return TypedValue.applyDimension(valueUnit, value, getResources().getDisplayMetrics());
    }
}
