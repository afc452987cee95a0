package com.calbedor.bj.zxs.righttopmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-right menu of a site page: a list of ActionItems shown under the button that opens it.
 */
public class TitlePopup extends PopupWindow {

    /** Told which entry was chosen; the menu closes first. */
    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final Context context;
    private final LinearLayout list;
    private final List<ActionItem> actions = new ArrayList<>();
    private OnItemOnClickListener listener;

    public TitlePopup(Context context, int width, int height) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addAction(ActionItem action) {
        if (action != null) {
            actions.add(action);
        }
    }

    public void cleanAction() {
        actions.clear();
    }

    public ActionItem getAction(int position) {
        return position < 0 || position >= actions.size() ? null : actions.get(position);
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    /** Shows the entries (as they are now) under the anchor, aligned to its right edge. */
    public void show(View anchor) {
        list.removeAllViews();
        int pad = dp(12);
        for (int i = 0; i < actions.size(); i++) {
            final ActionItem item = actions.get(i);
            final int position = i;
            TextView row = new TextView(context);
            row.setText(item.mTitle);
            row.setTextColor(Color.DKGRAY);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad * 2, pad);
            if (item.mDrawable != null) {
                item.mDrawable.setBounds(0, 0, dp(20), dp(20));
                row.setCompoundDrawables(item.mDrawable, null, null, null);
                row.setCompoundDrawablePadding(dp(8));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
            list.addView(row);
        }
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
