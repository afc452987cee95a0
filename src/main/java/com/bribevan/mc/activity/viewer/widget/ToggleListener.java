package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.bribevan.mc.activity.R;
import com.bribevan.mc.push.PushUtil;

/**
 * The push switch: a change of the toggle turns push on or off (PushUtil) and moves the switch's
 * knob to the side of the new state, as the settings screen lays it out at start.
 */
public class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final Context context;
    private final ToggleButton toggle;
    private final ImageButton knob;

    public ToggleListener(Context context, ToggleButton toggle, ImageButton knob) {
        this.context = context;
        this.toggle = toggle;
        this.knob = knob;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PushUtil.setPushOpen(context, isChecked);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) knob.getLayoutParams();
        if (isChecked) {
            params.addRule(RelativeLayout.ALIGN_RIGHT, -1);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.toggleButton_AutoPlay);
            toggle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.toggle_AutoPlay);
            params.addRule(RelativeLayout.ALIGN_LEFT, -1);
            toggle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        knob.setLayoutParams(params);
    }
}
