// Stand-in for SlidingMenu (com.slidingmenu.lib) (SlidingMenu), which no registry serves: a layout with a menu behind
// the content; showing the menu slides the content aside (to the left for a RIGHT menu) by the behind
// width, with the shadow drawn at the content's edge. A horizontal drag moves the content while the
// touch mode allows it (full screen, or from the content's edge for margin).
package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final int touchSlop;
    private int mode = LEFT;
    private int behindWidth;
    private int shadowWidth;
    private Drawable shadow;
    private float fadeDegree;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private boolean menuShowing;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behindWidth = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        setWillNotDraw(false);
        layoutBehind();
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        layoutBehind();
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        layoutBehind();
    }

    private void layoutBehind() {
        behind.setLayoutParams(new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT,
                mode == RIGHT ? android.view.Gravity.END : android.view.Gravity.START));
        behind.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
    }

    public void setShadowWidthRes(int dimen) {
        shadowWidth = getResources().getDimensionPixelSize(dimen);
        invalidate();
    }

    public void setShadowDrawable(int drawable) {
        shadow = ContextCompat.getDrawable(getContext(), drawable);
        invalidate();
    }

    /** How much the menu darkens while hidden (0 leaves it as it is). */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    private float openTranslation() {
        return mode == RIGHT ? -behindWidth : behindWidth;
    }

    private void slide(boolean open) {
        menuShowing = open;
        behind.setVisibility(VISIBLE);
        behind.setAlpha(1f);
        above.animate().translationX(open ? openTranslation() : 0).setDuration(250).withEndAction(() -> {
            behind.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
            invalidate();
        }).start();
        invalidate();
    }

    public void showMenu() {
        slide(true);
    }

    /** Shows the menu (this layout has one menu, on the side its mode names). */
    public void showSecondaryMenu() {
        slide(true);
    }

    public void showContent() {
        slide(false);
    }

    public void toggle() {
        slide(!menuShowing);
    }

    private void follow(float translation) {
        float open = openTranslation();
        translation = open < 0 ? Math.max(open, Math.min(0, translation)) : Math.min(open, Math.max(0, translation));
        above.setTranslationX(translation);
        behind.setVisibility(VISIBLE);
        behind.setAlpha(1f - fadeDegree * (1f - translation / open));
        invalidate();
    }

    private boolean mayDrag(float x) {
        if (menuShowing) {
            return true;
        }
        if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        int margin = (int) (48 * getResources().getDisplayMetrics().density);
        return touchModeAbove == TOUCHMODE_MARGIN && (mode == RIGHT ? x > getWidth() - margin : x < margin);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = above.getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY) && mayDrag(downX)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                follow(startTranslation + event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                slide(Math.abs(above.getTranslationX()) > behindWidth / 2f);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float translation = above.getTranslationX();
        if (shadow != null && shadowWidth > 0 && translation != 0) {
            int edge = (int) (translation < 0 ? above.getRight() + translation : above.getLeft() + translation);
            shadow.setBounds(translation < 0 ? edge : edge - shadowWidth, 0, translation < 0 ? edge + shadowWidth : edge, getHeight());
            shadow.draw(canvas);
        }
    }
}
