package com.calbedor.bj.zxs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bribevan.mc.activity.databinding.ActivityUserLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** On the login screen, a tap on the user-name field's clear icon empties the field and reports it. */
@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {
    @Test
    public void tapOnClearIconEmptiesTheField() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityUserLoginBinding binding = ActivityUserLoginBinding.inflate(activity.getLayoutInflater());
        ClearEditText field = binding.etUsername;
        // Only the field stays in the layout, so it gets its size.
        LinearLayout root = (LinearLayout) binding.getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) != field) {
                root.getChildAt(i).setVisibility(View.GONE);
            }
        }
        activity.setContentView(root);
        AtomicInteger cleared = new AtomicInteger();
        field.setOnClearListener(cleared::incrementAndGet);
        ShadowLooper.idleMainLooper();

        field.requestFocus();
        field.setText("13800000000");
        ShadowLooper.idleMainLooper();
        assertNotNull("the clear icon shows while the focused field has text", field.getCompoundDrawables()[2]);

        float x = field.getWidth() - field.getPaddingRight() - field.getCompoundDrawables()[2].getBounds().width() / 2f;
        float y = field.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals("", field.getText().toString());
        assertEquals(1, cleared.get());
        assertNull(field.getCompoundDrawables()[2]);
    }
}
