/*
 * Loading placeholder that sets a frame-by-frame drawable as its image background, starts it when
 * bound and stops it when released.
 */
package com.calbedor.bj.zxs.view.muliteStatePage.state;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;

public class ZtWebLoadingState extends MultiState {

    private AnimationDrawable animation;

    ImageView loadingImage;

    @Override
    public View createView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        return inflater.inflate(R.layout.placeholder_zt_web_loading, container, false);
    }

    @Override
    public void bindView(View view) {
        loadingImage = view.findViewById(R.id.center_loading);
        // The drawable resource must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        animation = (AnimationDrawable)
                view.getContext().getResources().getDrawable(R.drawable.xinwen_details_loading);
        loadingImage.setBackground(animation);
        // Starts the animation only if it is not already running, so binding again does not
        // restart it.
        if (animation != null && !animation.isRunning()) {
            animation.start();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Only a running animation is stopped and its reference cleared.
        if (animation != null && animation.isRunning()) {
            animation.stop();
            animation = null;
        }
    }
}
