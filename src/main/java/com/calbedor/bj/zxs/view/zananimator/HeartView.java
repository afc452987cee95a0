/*
 * Spawns like icons inside a RelativeLayout and flies each one along a random cubic Bézier path
 * from the bottom middle towards the top, removing it when the path ends. addHearts makes six
 * tinted copies of the current drawable and passes each to addLikeView, which adds an invisible
 * LikeView and posts a runnable that picks control points, builds the path animator with
 * HeartEvaluator, and starts it alongside a shrink-and-fade set and, when boomEnabled is set, the
 * LikeView's own animator. The path bounds come from viewWidth and viewHeight, which only
 * onSizeChanged sets, so addHearts must run after the view has been sized.
 */
package com.calbedor.bj.zxs.view.zananimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.utils.ScreenUtil;

import java.util.Random;

public class HeartView extends RelativeLayout {
    Context context;
    int viewWidth = 0;
    int viewHeight = 0;

    /**
     * Fully opaque ARGB tints; addHearts picks one of the three at random for each heart.
     */
    int[] heartColors = { 0xffe10000, 0xfff39800, 0xffff91a6 };
    Random random = new Random();
    /**
     * Decides whether the LikeView's own animator is played together with the path and fade
     * animations.
     */
    private boolean boomEnabled = true;
    private int drawableRes = R.drawable.zan_08;

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context, attrs, defStyleAttr);
    }

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setContext(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        // The path height is 100 px less than the measured height, so a 900 px tall view gives
        // viewHeight 800 and hearts start at y 800.
        viewHeight = getMeasuredHeight() - 100;
    }

    public void setBoomEnable(boolean boom) {
        this.boomEnabled = boom;
    }

    public void setDrawable(int drawable) {
        this.drawableRes = drawable;
    }

    public void addHearts() {
        // Runs for i from 0 to 5 inclusive, so each call adds six hearts.
        for (int i = 0; i <= 5; i++) {
            RelativeLayout.LayoutParams params =
                    new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            Drawable drawable = getResources().getDrawable(drawableRes);
            Drawable wrap = DrawableCompat.wrap(drawable);
            // mutate gives this copy its own state, so tinting one heart does not recolour other
            // drawables loaded from the same resource.
            wrap = wrap.mutate();
            int heartTint = heartColors[(new Random()).nextInt(3)];
            DrawableCompat.setTint(wrap, heartTint);
            addLikeView(params, wrap, heartTint);
        }
    }

    private void addLikeView(RelativeLayout.LayoutParams params, Drawable wrap, int heartTint) {
        final LikeView likeView = new LikeView(getContext());
        likeView.setIcon(wrap);
        likeView.setIconColor(heartTint);
        likeView.setVisibility(View.INVISIBLE);
        // The start x is half the width minus this view's own x; for width 600 at x 0, center is
        // 300 and endX is then drawn from 0 to 599.
        int centerX = viewWidth / 2 - (int) getX();
        likeView.setX(centerX);
        final int center = centerX;
        addView(likeView, params);
        // The path setup runs later from the UI message queue, after addView has attached the
        // child.
        likeView.post(new Runnable() {
            @Override
            public void run() {
                int[] directions = { 0, 1, 2, 3 };// 从左向右 0, 从右到左 1,0~1/3 2, 1/3~2/3 3
                // Random.nextInt throws on a bound that is not positive, so center must be at
                // least 3 for the center / 3 bounds below and viewHeight at least 4.
                int endX = new Random().nextInt(2 * center);// 最后点的x
                int ctrlX1;// 控制点x
                int ctrlX2;// 控制点x
                int ctrlY1;// 控制点y
                int ctrlY2;// 控制点y
                // Each test draws a fresh index, so the branches are taken with chances 1/4, 3/16
                // and 9/64, and the final else with 27/64.
                if (directions[new Random().nextInt(4)] == 0) { // 左面飞
                    // ctrlY1 falls in [h/4, 3h/4) and ctrlY2 in [3h/4, h); with viewHeight 800
                    // that is 200 to 599 and 600 to 799, so the second control point sits lower,
                    // near the start.
                    ctrlY1 = new Random().nextInt(viewHeight / 2) + viewHeight / 4;// 控制点y
                    ctrlY2 = new Random().nextInt(viewHeight / 4) + 3 * viewHeight / 4;// 控制点y
                    ctrlX1 = 0; // 控制点x
                    ctrlX2 = new Random().nextInt(center / 3); // 控制点x
                } else if (directions[new Random().nextInt(4)] == 1) {// 右面飞
                    ctrlY1 = new Random().nextInt(viewHeight / 2) + viewHeight / 4;// 控制点y
                    ctrlY2 = new Random().nextInt(viewHeight / 4) + 3 * viewHeight / 4;// 控制点y
                    ctrlX1 = viewWidth; // 控制点x
                    // With center 300 this gives 500 to 599, keeping the second control point near
                    // the right edge.
                    ctrlX2 = center * 5 / 3 + new Random().nextInt(center / 3); // 控制点x
                } else if (directions[new Random().nextInt(4)] == 2) {// 中左面飞
                    ctrlY1 = new Random().nextInt(viewHeight / 2) + viewHeight / 4;// 控制点y
                    ctrlY2 = new Random().nextInt(viewHeight / 4) + 3 * viewHeight / 4;// 控制点y
                    ctrlX1 = new Random().nextInt(center / 3); // 控制点x
                    ctrlX2 = center / 3 + new Random().nextInt(center / 3); // 控制点x
                } else {// 中右面飞
                    ctrlY1 = new Random().nextInt(viewHeight / 2) + viewHeight / 4;// 控制点y
                    ctrlY2 = new Random().nextInt(viewHeight / 4) + 3 * viewHeight / 4;// 控制点y
                    ctrlX1 = center * 4 / 3 + new Random().nextInt(center / 3); // 控制点x
                    // With center 300, ctrlX1 is 400 to 499 and ctrlX2 is 300 to 399, so the curve
                    // bends right of the middle.
                    ctrlX2 = center + new Random().nextInt(center / 3); // 控制点x
                }

                // The path begins at (center, viewHeight) and ends at endX with y equal to minus
                // this view's x; HeartEvaluator bends it through the two control points.
                ValueAnimator translationAnim =
                        ObjectAnimator.ofObject(new HeartEvaluator(new PointF(ctrlX1, ctrlY1),
                                        new PointF(ctrlX2, ctrlY2)), new PointF(center, viewHeight),
                                new PointF(endX, 0 - getX()));

                translationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        PointF pointF = (PointF) animation.getAnimatedValue();
                        likeView.setX(pointF.x);
                        likeView.setY(pointF.y);
                    }
                });
                // Removing the child when the path ends stops repeated calls from piling up
                // children in the layout.
                translationAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // cleanUp somethings.
                        removeView(likeView);
                    }
                });
                TimeInterpolator[] interpolates = new TimeInterpolator[] { new LinearInterpolator(),
                                new AccelerateDecelerateInterpolator(), new DecelerateInterpolator(),
                        new AccelerateInterpolator() };
                translationAnim.setInterpolator(new DecelerateInterpolator());
                // The path takes 3000 ms, while the disappear set starts at 2500 ms and runs 1000
                // ms, so the fade overlaps the last 500 ms of flight before the end listener
                // removes the view.
                translationAnim.setDuration(3000);

                // 弹起后的渐变
                ObjectAnimator alpha = ObjectAnimator.ofFloat(likeView, View.ALPHA, 1, 0);
                ObjectAnimator scaleXDisappear = ObjectAnimator.ofFloat(likeView, View.SCALE_X, 1, 0);
                ObjectAnimator scaleYDisappear = ObjectAnimator.ofFloat(likeView, View.SCALE_Y, 1, 0);
                alpha.setInterpolator(new DecelerateInterpolator());

                AnimatorSet disappearSet = new AnimatorSet();
                disappearSet.playTogether(scaleXDisappear, scaleYDisappear, alpha);
                disappearSet.setDuration(1000);
                disappearSet.setStartDelay(2500);

                ValueAnimator bezierValueAnimator = likeView.getAnimator();
                // The LikeView animator begins at a random 1200 to 1699 ms after the set starts.
                bezierValueAnimator.setStartDelay(1200 + random.nextInt(500));

                // 开始后的渐显
                ObjectAnimator scaleXShowUp = ObjectAnimator.ofFloat(likeView, View.SCALE_X, 0, 1);
                ObjectAnimator scaleYShowUp = ObjectAnimator.ofFloat(likeView, View.SCALE_Y, 0, 1);
                // 起点的移动
                ObjectAnimator translation =
                        ObjectAnimator.ofFloat(likeView, View.Y, ScreenUtil.getScreenHeight(), 0f);

                translation.setInterpolator(new DecelerateInterpolator());

                AnimatorSet disappearSet2 = new AnimatorSet();
                disappearSet2.playTogether(translation);
                disappearSet2.setDuration(3000);

                // The heart stays invisible until the path animator starts, so it is not seen at
                // its initial centred x before the first position update.
                translationAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        likeView.setVisibility(View.VISIBLE);
                    }
                });
                AnimatorSet animatorSet = new AnimatorSet();

                // Only the boom case adds the LikeView animator; both cases share the path and
                // disappear animations.
                if (boomEnabled) {
                    animatorSet.playTogether(translationAnim, bezierValueAnimator, disappearSet);
                } else {
                    animatorSet.playTogether(translationAnim, disappearSet);
                }
                animatorSet.start();
            }
        });
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28 px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Holds two fixed control points per heart, so each path animator needs its own instance.
     */
    private class HeartEvaluator implements TypeEvaluator {
        private PointF ctrlPoint1;
        private PointF ctrlPoint2;

        @Override
        public Object evaluate(float time, Object startValue, Object endValue) {
            return bezierPoint(time, (PointF) startValue, (PointF) endValue);
        }

        public HeartEvaluator(PointF ctrlPoint1, PointF ctrlPoint2) {
            this.ctrlPoint1 = ctrlPoint1;
            this.ctrlPoint2 = ctrlPoint2;
        }

        /**
         * 根据bezier曲线公式求出time时刻得f(x,y)
         * 
         * @param t time时刻,范围[0,1]
         * @param startValue 开始点的f(x,y)
         * @param endValue 结束点的f(x,y)
         * @return 返回time时刻得f(x,y)
         */
        public PointF bezierPoint(float t, PointF startValue, PointF endValue) {
            // Cubic Bézier weights f³, 3tf², 3t²f and t³ sum to 1; at t 0.5 they are 0.125, 0.375,
            // 0.375 and 0.125, so the midpoint leans towards the control points, while t 0 returns
            // the start and t 1 the end.
            float f = 1 - t;
            PointF point = new PointF();
            point.x = f * f * f * startValue.x + 3 * t * f * f * ctrlPoint1.x + 3 * t * t * f * ctrlPoint2.x
                    + t * t * t * endValue.x;
            point.y = f * f * f * startValue.y + 3 * t * f * f * ctrlPoint1.y + 3 * t * t * f * ctrlPoint2.y
                    + t * t * t * endValue.y;
            return point;
        }
    }

}
