/*
 * Shows a list of views one at a time in a ViewFlipper, switching every flipInterval milliseconds.
 * The in and out animations are loaded from resources when the view is constructed. setViews
 * replaces the children and wires each one's click to the registered listener with its position.
 * Flipping starts only when there is more than one view.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * While this is false, the durations in the loaded animation resources are kept and
     * animDuration has no effect.
     */
    private boolean customDuration = false;
    private int flipInterval = 2000;//翻页间隔
    private int animDuration = 500;//动画时长

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context, attrs, 0);
    }

    private void initAnimations(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setFlipInterval(flipInterval);

        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (customDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (customDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    /**
     * 设置翻页的数据
     */
    public void setViews(final List<View> views) {
        // Null or empty input returns early, leaving the current children and the flipping state
        // unchanged.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int index = i;
            // The listener captures the list and the index and reads views.get(index) at click
            // time. A later change to the caller's list therefore changes which view gets
            // reported.
            views.get(index).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index, views.get(index));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // A view that already has a parent cannot be added again. This clears every child of
            // that old parent, not only this view.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            addView(views.get(i));
        }

        // A single view would only flip to itself, so flipping is stopped instead.
        if (views.size() > 1) {
            startFlipping();
        } else {
            if (isFlipping()) {
                stopFlipping();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
