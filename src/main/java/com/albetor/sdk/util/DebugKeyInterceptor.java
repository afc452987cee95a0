/*
 * Wraps an activity's window callback and passes every callback on to the wrapped one, while
 * watching key and touch events to open the debugging screen on a hidden gesture. dispatchKeyEvent
 * moves sequenceState forward on volume-key releases until it reaches 4. Only then does
 * dispatchTouchEvent record each finger's down and up times in PointerRecord entries. When the
 * last finger lifts, it checks for exactly two fingers, each held at least 30000 ms. Both methods
 * skip tracking while the wrapped activity's local class name contains the debugging activity's
 * class name. Neither consumes an event: each returns whatever the wrapped callback returns.
 */
package com.albetor.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.albetor.sdk.debugging.MaaDebuggingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Volume up, up, down, down (each within 2 s of the previous key) arms a
 * two-finger hold; when both fingers were held for at least 30 s the
 * debugging screen is opened.
 */
public final class DebugKeyInterceptor implements Window.Callback {
    /**
     * Allowed gap between successive volume-key releases; the key checks compare against the same
     * 2000 ms directly.
     */
    private static final int KEY_WINDOW_MS = 2000;
    private static final int STATE_COMPLETE = 4;
    private static final int STATE_DOWN_DONE = 2;
    private static final int STATE_UP_DONE = 2;
    private static final int STATE_UP_PRESSED = 1;
    private static final String TAG = DeviceInfo.getTagFor("");
    /**
     * Minimum time each of the two fingers must be held; the touch checks compare against the same
     * 30000 ms directly.
     */
    private static final int TAP_TIMEOUT_MS = 30000;
    private Activity activity;
    private Window.Callback delegate;
    /**
     * Time of the last volume-key release. It is seeded at construction so the first gap is
     * measured from then, although a first volume-up sets state 1 whatever the gap.
     */
    private long lastKeyTime;
    /**
     * Down and up times of the fingers in the current touch gesture, in the order they went down;
     * cleared on each first-finger down.
     */
    private List<PointerRecord> pointers = new ArrayList();
    /**
     * Set to false when one pointer ID matched more than one record on release, which blocks the
     * launch for the rest of that gesture.
     */
    private boolean pointersValid = true;
    /**
     * Gesture progress: 0 idle, 1 after one volume-up, 2 after two, 3 and 4 after the first and
     * second volume-down; touch tracking runs only at 4.
     */
    private int sequenceState = 0;

    /**
     * The callback is the one this object stands in front of; the activity both names the screen
     * being watched and launches the debugging screen.
     */
    DebugKeyInterceptor(Window.Callback callback, Activity activity) {
        this.delegate = callback;
        this.lastKeyTime = System.currentTimeMillis();
        this.activity = activity;
    }

    /**
     * Only releases (ACTION_UP) are tracked, so auto-repeat presses of a held key don't count.
     * Trace with releases at 0, 500, 1000 and 1500 ms: up gives 1, up within 2000 ms of state 1
     * gives 2, down gives 3, down gives 4.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (!this.activity.getLocalClassName().contains(MaaDebuggingActivity.class.getName())) {
            long currentTimeMillis;
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                currentTimeMillis = System.currentTimeMillis();
                Object[] logArgs = new Object[]{Long.valueOf(this.lastKeyTime), Long.valueOf(currentTimeMillis)};
                // Any volume-up that does not follow exactly one recent volume-up restarts at 1,
                // so up, up, up leaves state 1 and one more up is needed to reach 2.
                if (this.sequenceState != 1 || currentTimeMillis - this.lastKeyTime >= 2000) {
                    this.sequenceState = 1;
                } else {
                    this.sequenceState = 2;
                }
                this.lastKeyTime = currentTimeMillis;
            }
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                currentTimeMillis = System.currentTimeMillis();
                Object[] logArgs = new Object[]{Long.valueOf(this.lastKeyTime), Long.valueOf(currentTimeMillis)};
                // A volume-down advances only from 2 or 3 and within 2000 ms. From 0, 1 or 4, or
                // after a longer gap, it resets to 0, so an extra down after completion drops the
                // armed state.
                if (currentTimeMillis - this.lastKeyTime >= 2000 || this.sequenceState < 2 || this.sequenceState >= 4) {
                    this.sequenceState = 0;
                } else {
                    this.sequenceState++;
                }
                this.lastKeyTime = currentTimeMillis;
            }
        }
        // The key is forwarded even when it advanced the sequence, so the wrapped callback still
        // handles the volume keys.
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    /**
     * Applies the same volume-key sequence rules as dispatchKeyEvent, but does not pass the event
     * on.
     */
    private void handleVolumeKey(KeyEvent keyEvent) {
        if (!this.activity.getLocalClassName().contains(MaaDebuggingActivity.class.getName())) {
            long currentTimeMillis;
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                currentTimeMillis = System.currentTimeMillis();
                Object[] logArgs = new Object[]{Long.valueOf(this.lastKeyTime), Long.valueOf(currentTimeMillis)};
                if (this.sequenceState != 1 || currentTimeMillis - this.lastKeyTime >= 2000) {
                    this.sequenceState = 1;
                } else {
                    this.sequenceState = 2;
                }
                this.lastKeyTime = currentTimeMillis;
            }
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                currentTimeMillis = System.currentTimeMillis();
                Object[] logArgs = new Object[]{Long.valueOf(this.lastKeyTime), Long.valueOf(currentTimeMillis)};
                if (currentTimeMillis - this.lastKeyTime >= 2000 || this.sequenceState < 2 || this.sequenceState >= 4) {
                    this.sequenceState = 0;
                } else {
                    this.sequenceState++;
                }
                this.lastKeyTime = currentTimeMillis;
            }
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    /**
     * Example at state 4: first finger down at 0, second at 1000, second up at 31000 (held 30000),
     * first up at 32000 (held 32000). Both reach 30000, so the state resets and the debugging
     * screen starts. Had the second finger lifted at 30999, it would have been held only 29999,
     * nothing would launch, and the state would stay 4 for another try.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.sequenceState == 4 && !this.activity.getLocalClassName().contains(MaaDebuggingActivity.class.getName())) {
            // getActionIndex picks the pointer this event is about, so pointer-down and pointer-up
            // events record the finger that changed, not the first one.
            int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it;
            PointerRecord pointerRecord;
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A first finger starts a fresh gesture, so records from an earlier attempt
                    // never count.
                    this.pointersValid = true;
                    this.pointers.clear();
                    Object[] logArgs = new Object[]{Integer.valueOf(pointerId), Long.valueOf(currentTimeMillis)};
                    this.pointers.add(new PointerRecord(pointerId, currentTimeMillis));
                    break;
                case MotionEvent.ACTION_UP:
                    // The last finger's up time is stored before checking, so both records are
                    // complete when the count is exactly two.
                    recordPointerUp(pointerId, currentTimeMillis);
                    // One finger, three or more fingers, or a pointer ID matched twice all leave
                    // the state at 4 without launching.
                    if (!this.pointersValid || this.pointers.size() != 2) {
                        logArgs = new Object[]{Boolean.valueOf(this.pointersValid ? false : true), Integer.valueOf(this.pointers.size())};
                        break;
                    }
                    it = this.pointers.iterator();
                    do {
                        if (!it.hasNext()) {
                            // Resetting to 0 turns touch tracking off, so opening the screen again
                            // needs the whole key sequence first.
                            this.sequenceState = 0;
                            this.activity.startActivity(new Intent(this.activity, MaaDebuggingActivity.class));
                            return this.delegate.dispatchTouchEvent(motionEvent);
                        }
                        pointerRecord = (PointerRecord) it.next();
                    } while (pointerRecord.getUpTime() - pointerRecord.getDownTime() >= 30000);
                    logArgs = new Object[]{Long.valueOf(pointerRecord.getUpTime()), Long.valueOf(pointerRecord.getDownTime())};
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    logArgs = new Object[]{Integer.valueOf(pointerId), Long.valueOf(currentTimeMillis)};
                    this.pointers.add(new PointerRecord(pointerId, currentTimeMillis));
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    recordPointerUp(pointerId, currentTimeMillis);
                    break;
            }
            return this.delegate.dispatchTouchEvent(motionEvent);
        }
        return this.delegate.dispatchTouchEvent(motionEvent);
    }

    /**
     * Stamps the up time on every record with this ID. A count above one means two downs in this
     * gesture shared the ID, so downs can't be paired with ups and the gesture is marked invalid.
     * A count of zero changes nothing.
     */
    private void recordPointerUp(int id, long timestamp) {
        int count = 0;
        for (PointerRecord rec : this.pointers) {
            if (rec.getPointerId() == id) {
                rec.setUpTime(timestamp);
                count++;
            }
        }
        if (count > 1) {
            this.pointersValid = false;
        }
    }

    /**
     * Runs the same two-finger, 30000 ms check as the ACTION_UP branch of dispatchTouchEvent,
     * resetting the state and starting the debugging screen when it passes.
     */
    private void checkPressSequence() {
        if (this.pointersValid && this.pointers.size() == 2) {
            for (PointerRecord rec : this.pointers) {
                if (rec.getUpTime() - rec.getDownTime() < 30000) {
                    Object[] logArgs = new Object[]{Long.valueOf(rec.getUpTime()), Long.valueOf(rec.getDownTime())};
                    return;
                }
            }
            this.sequenceState = 0;
            this.activity.startActivity(new Intent(this.activity, MaaDebuggingActivity.class));
            return;
        }
        Object[] logArgs = new Object[]{Boolean.valueOf(this.pointersValid ? false : true), Integer.valueOf(this.pointers.size())};
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(featureId, menuItem);
    }

    /**
     * Like the other methods, these callbacks are passed on to the wrapped callback.
     */
    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    /**
     * upTime stays 0 until the pointer's release is recorded, so a finger still down gives a
     * negative held time and fails the 30000 ms check.
     */
    final class PointerRecord {
        private long downTime;
        private int pointerId;
        private long upTime;

        PointerRecord(int pointerId, long downTime) {
            this.pointerId = pointerId;
            this.downTime = downTime;
        }

        final int getPointerId() {
            return this.pointerId;
        }

        final long getDownTime() {
            return this.downTime;
        }

        final long getUpTime() {
            return this.upTime;
        }

        final void setUpTime(long upTime) {
            this.upTime = upTime;
        }
    }
}
