package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The article video view: it fills the size its layout gives it, not the video's ratio. */
public class MyVideoView1 extends VideoView {

    public MyVideoView1(Context context) {
        super(context);
    }

    public MyVideoView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
