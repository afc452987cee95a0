package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A tip bubble made from a layout, shown beside an anchor view; a tap outside closes it.
 */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(View content) {
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Shows the bubble on the gravity side of the anchor (below it for Gravity.BOTTOM), offset by x and y. */
    public void showViewAtAnchor(View anchor, int gravity, int xOff, int yOff) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int g = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection());
        int vertical = g & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = g & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            showAsDropDown(anchor, xOff, yOff - anchor.getHeight() - content.getMeasuredHeight(), gravity);
        } else if (vertical == 0 && horizontal == Gravity.LEFT) {
            showAsDropDown(anchor, xOff - content.getMeasuredWidth(), yOff - anchor.getHeight(), Gravity.TOP | Gravity.LEFT);
        } else if (vertical == 0 && horizontal == Gravity.RIGHT) {
            showAsDropDown(anchor, xOff + anchor.getWidth(), yOff - anchor.getHeight(), Gravity.TOP | Gravity.LEFT);
        } else {
            showAsDropDown(anchor, xOff, yOff, gravity);
        }
    }

    public static class Builder {
        private Context context;
        private int layoutId;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(LayoutInflater.from(context).inflate(layoutId, null));
        }
    }
}
