/*
 * A header bar that inflates its own layout as children, starts hidden, and opens
 * XinWenSearchActivity when its cet_search text view is tapped. Every constructor funnels into
 * init, which stores the context later used to launch the activity.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;

public class HeadLineViewSearch extends FrameLayout {

    private TextView mTextView;
    private Context mContext;
    private LayoutInflater inflater;

    public HeadLineViewSearch(Context context) {
        super(context);
        init(context);
    }

    public HeadLineViewSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadLineViewSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this view as root attaches the layout first, so findViews can locate
     * cet_search; in the reverse order the lookup returns null and setOnClickListener throws.
     */
    private void init(Context context) {

        mContext = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.xinwen_item_list_sz_new, this);
        findViews();
        // The view stays GONE until a caller makes it visible.
        setVisibility(GONE);
    }

    private void findViews() {
        mTextView = (TextView) findViewById(R.id.cet_search);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Each tap builds a new intent with no extras.
                Intent intent = new Intent(mContext, XinWenSearchActivity.class);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
