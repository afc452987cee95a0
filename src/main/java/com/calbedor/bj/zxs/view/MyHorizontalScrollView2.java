package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.calbedor.bj.zxs.adapter.HorizontalScrollViewAdapter2;
import com.calbedor.bj.zxs.adapter.ShareScrollViewAdapter;

/**
 * A horizontally scrolling row of the share panel's items (icon and name), built from its adapter;
 * a tap on an item tells the item-click listener its position.
 */
public class MyHorizontalScrollView2 extends HorizontalScrollView {
    private final LinearLayout container;
    private OnItemClickListener onItemClickListener;
    private CurrentImageChangeListener currentImageChangeListener;

    public MyHorizontalScrollView2(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initDatas(HorizontalScrollViewAdapter2 adapter) {
        initData(adapter);
    }

    public void initData(HorizontalScrollViewAdapter2 adapter) {
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addItem(adapter.getView(i, null, container), i);
        }
    }

    public void setAdapter(ShareScrollViewAdapter adapter) {
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addItem(adapter.getView(i, null, container), i);
        }
    }

    private void addItem(View item, final int position) {
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentImageChangeListener != null) {
                    currentImageChangeListener.onCurrentImageChanged(position, v);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        container.addView(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setCurrentImageChangeListener(CurrentImageChangeListener listener) {
        this.currentImageChangeListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface CurrentImageChangeListener {
        void onCurrentImageChanged(int position, View viewIndicator);
    }
}
