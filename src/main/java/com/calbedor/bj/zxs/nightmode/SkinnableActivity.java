package com.calbedor.bj.zxs.nightmode;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the older list fragments: after a day/night switch they ask it to redraw the views
 * they built themselves (list headers), which the skin manager does not track.
 */
public abstract class SkinnableActivity extends AppCompatActivity {

    /** A fragment that rebuilds its views' colours when the skin changes. */
    public interface RefreshViewListener {
        void refreshView();
    }

    /** Redraws the view and everything in it. */
    public void refreshSpecificView(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                refreshSpecificView(group.getChildAt(i));
            }
        }
        view.refreshDrawableState();
        view.invalidate();
    }
}
