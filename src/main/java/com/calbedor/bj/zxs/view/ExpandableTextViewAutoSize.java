package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expandable summary of the topic's live lines: it opens and closes as ExpandableTextView does.
 */
public class ExpandableTextViewAutoSize extends ExpandableTextView {

    public ExpandableTextViewAutoSize(Context context) {
        super(context);
    }

    public ExpandableTextViewAutoSize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextViewAutoSize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
