/*
 * Row of thin bars that bounce like a voice level meter. The constructor fixes four bars and adds
 * them with random starting heights. start animates each bar to a random height and schedules
 * itself again after one animation period. stop ends that loop and shrinks every bar to 1 pixel.
 * ViewWrapper exposes a bar's layout height as a property so ObjectAnimator can animate it.
 */
package com.calbedor.bj.zxs.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import java.util.Random;

public class SpeakAnimView extends LinearLayout  implements Runnable{

    /**
     * These defaults are replaced by init before any bar is created.
     */
    private int barchartCount = 1;
    private int barchartWidth = 20;
    private int barchartHeight = 0;
    private int barcharMarginLeft = 5;
    private int barcharBackColor;
    private int barchartDuration = 500;//动画执行周期
    @DrawableRes
    private int myShape ;
    private boolean startAnimtor = false;
    private ViewWrapper[] mViewWrapper;

    public SpeakAnimView(Context context) {
        this(context,null);
    }

    public SpeakAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SpeakAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
        addBarView();
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // No attributes are read; these fixed values decide the bars, e.g. four bars 3 px wide
        // with 5 px gaps.
        barchartCount = 4;
        barchartWidth = 3;
        barchartHeight = 30;
        barcharMarginLeft = 5;
        barchartDuration = 300;
        // 0 makes addBarView fill each bar with a plain color instead of a drawable.
        myShape = 0;
    }

    private void addBarView(){
        if (barchartCount <=0)
            return;
        mViewWrapper = new ViewWrapper[barchartCount];
        Random random = new Random();
        for (int index = 0;index < barchartCount; index++){
            ImageView imageView = new ImageView(getContext());
            if (myShape != 0) {
                imageView.setBackgroundResource(myShape);
            } else {
                imageView.setBackgroundColor(getResources().getColor(R.color.color_d8413a));
            }
            // The starting height is a random whole number from 0 to 49 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    barchartWidth,(int)(Math.random()*50)
            );
            params.setMargins(barcharMarginLeft,0,0,0);
            imageView.setLayoutParams(params);
            addView(imageView);
            ViewWrapper viewWrapper = new ViewWrapper(imageView);
            mViewWrapper[index] = viewWrapper;
        }
    }

    public void start(){
        if (mViewWrapper != null && mViewWrapper.length > 0) {
            startAnimtor = true;
            Random random = new Random();
            for (int i = 0; i < mViewWrapper.length; i++) {
                // nextInt(30) + 10 gives a target height from 10 to 39 px with the fixed
                // barchartHeight of 30; nextInt throws if barchartHeight is not positive.
                startAnimator(mViewWrapper[i], random.nextInt(barchartHeight) + 10);
            }

            // Removing any pending run first keeps a single loop even when start is called
            // repeatedly.
            removeCallbacks(this);
            // run calls start again after each 300 ms period while startAnimtor is true, so the
            // bars keep moving until stop.
            postDelayed(this,barchartDuration);
        }
    }

    /**
     * Clearing the flag stops the next scheduled run from restarting the loop. It relies on
     * mViewWrapper existing, which the constructor ensures because barchartCount is 4.
     */
    public void stop(){
        startAnimtor =false;
        for (int i=0;i< mViewWrapper.length; i++){
            startAnimator(mViewWrapper[i],1);
        }
    }

    private void startAnimator(ViewWrapper target, int height){
        target.mTarget.clearAnimation();
        // The "height" property makes ObjectAnimator call getHeight and setHeight on the wrapper,
        // animating from the current layout height to the target.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(target,"height",height);
        objectAnimator.setDuration(barchartDuration);
        objectAnimator.start();
    }

    @Override
    public void run() {
        if (startAnimtor){
            start();
        }
    }

    /**
     * Wraps a bar so its layout params width and height can be animated by name; the setters
     * request layout so each change shows.
     */
    private static class ViewWrapper {

        public View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public int getWidth() {
            return mTarget.getLayoutParams().width;
        }

        public void setWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public int getHeight() {
            return mTarget.getLayoutParams().height;
        }

        /**
         * Keep stops code shrinking from removing or renaming setHeight, which ObjectAnimator
         * finds only by reflection.
         */
        @Keep
        public void setHeight(int height) {
            mTarget.getLayoutParams().height = height;
            mTarget.requestLayout();
        }
}
}
