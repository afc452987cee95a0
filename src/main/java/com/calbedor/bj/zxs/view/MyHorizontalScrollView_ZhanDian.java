package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.calbedor.bj.zxs.adapter.HorizontalScrollViewAdapter_ZhanDian;

/**
 * A horizontally scrolling row of the site channels (picture and name), built from its adapter; a
 * tap on a channel tells the item-click listener its position.
 */
public class MyHorizontalScrollView_ZhanDian extends HorizontalScrollView {
    private final LinearLayout container;
    private OnItemClickListener onItemClickListener;
    private CurrentImageChangeListener currentImageChangeListener;

    public MyHorizontalScrollView_ZhanDian(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView_ZhanDian(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initDatas(HorizontalScrollViewAdapter_ZhanDian adapter) {
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i, null, container);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentImageChangeListener != null) {
                        currentImageChangeListener.onCurrentImgChanged(position, v);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, position);
                    }
                }
            });
            container.addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setCurrentImageChangeListener(CurrentImageChangeListener listener) {
        this.currentImageChangeListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface CurrentImageChangeListener {
        void onCurrentImgChanged(int position, View viewIndicator);
    }
}
