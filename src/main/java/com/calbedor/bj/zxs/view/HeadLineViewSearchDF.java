/*
 * A header bar like HeadLineViewSearch, built from a different layout, with two tap targets:
 * cet_search opens XinWenSearchActivity and the rl_difang_list container opens
 * XinWenCityListActivity. All constructors call init, which inflates the layout into this view,
 * wires both listeners, then hides the view. Both listeners launch from the context stored in
 * init.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.activity.XinWenCityListActivity;
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;

public class HeadLineViewSearchDF extends FrameLayout {

    private TextView mTextView;
    private RelativeLayout mDifang;
    private Context mContext;
    private LayoutInflater inflater;

    public HeadLineViewSearchDF(Context context) {
        super(context);
        init(context);
    }

    public HeadLineViewSearchDF(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadLineViewSearchDF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before findViews, because both lookups search the children it adds;
     * otherwise they return null and the listener calls throw.
     */
    private void init(Context context) {

        mContext = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.xinwen_item_list_sz_df_new, this);
        findViews();
        // Hidden on creation; the host decides when to show it.
        setVisibility(GONE);
    }

    private void findViews() {
        mTextView = (TextView) findViewById(R.id.cet_search);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, XinWenSearchActivity.class);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The layout element with this id must be a RelativeLayout, or the cast throws
        // ClassCastException during construction.
        mDifang = (RelativeLayout) findViewById(R.id.rl_difang_list);
        mDifang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Each tap builds a fresh intent with no extras.
                Intent intent = new Intent(mContext, XinWenCityListActivity.class);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
