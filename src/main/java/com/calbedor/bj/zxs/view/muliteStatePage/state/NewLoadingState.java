/*
 * Loading placeholder that spins its icon endlessly once bound and stops and hides the icon when
 * the container releases it.
 */
package com.calbedor.bj.zxs.view.muliteStatePage.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;

public class NewLoadingState extends MultiState {

    ImageView loadingIcon;

    @Override
    public View createView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.placeholder_loading_new, container, false);
    }

    @Override
    public void bindView(View view) {
        loadingIcon = view.findViewById(R.id.loadPb);
        // Rotates from 0 to -360 degrees about the icon's centre, which is one full
        // counter-clockwise turn.
        Animation animation = new RotateAnimation(0, -360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each turn takes 600 ms, and a repeat count of -1 (Animation.INFINITE) keeps it turning
        // until cleared; the linear interpolator keeps the speed even, so the loop has no visible
        // seam.
        animation.setDuration(600);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(animation);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Guards against release before bindView has set the icon.
        if(loadingIcon != null){
            loadingIcon.clearAnimation();
            loadingIcon.setVisibility(View.GONE);
        }
    }

}
