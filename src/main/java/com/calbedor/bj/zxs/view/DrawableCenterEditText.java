/*
 * Keeps a left compound drawable and the hint centred together while the hint is showing, and
 * falls back to normal left-aligned drawing once the user types or focuses. When the context is an
 * Activity, a global-layout listener on the window's decor view treats large jumps in the visible
 * frame height as the soft keyboard opening or closing. It then toggles the cursor and the
 * showHint flag. The listener is registered in onAttachedToWindow and removed in
 * onDetachedFromWindow, and onDraw reads showHint to decide whether to shift the canvas.
 */
package com.calbedor.bj.zxs.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bilibili.magicasakura.widgets.TintEditText;

/**
 * 带有左侧图片的EditText，显示hint时图片与hint居中显示
 * 图片在左，文字在右
 */
public class DrawableCenterEditText extends TintEditText {
    private Context context;
    //默认显示hint
    private boolean showHint = true;
    /**
     * Captured once in init from the XML hint and re-applied on keyboard changes; stays null when
     * no hint was set.
     */
    private String hintText;
    private View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Zero means no baseline has been recorded yet, so the first layout pass only stores the
     * height.
     */
    int lastVisibleHeight;//上次可见区域的高度

    public DrawableCenterEditText(Context context) {
        super(context);
        init(context);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        hintText = getHint() == null ? null : getHint().toString();
        // For non-Activity contexts decorView stays null, nothing is registered, and showHint
        // remains true for the view's lifetime.
        if (context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView();
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    Rect r = new Rect();
                    decorView.getWindowVisibleDisplayFrame(r);
                    int visibleHeight = r.height();
                    System.out.println("" + visibleHeight);
                    if (lastVisibleHeight == 0) {
                        lastVisibleHeight = visibleHeight;
                        return;
                    }
                    //可见高度未变化
                    if (lastVisibleHeight == visibleHeight) {
                        return;
                    }
                    //键盘弹出了
                    if (lastVisibleHeight - visibleHeight > 200) {
                        setCursorVisible(true);
                        showHint = false;
                        if (!TextUtils.isEmpty(hintText)) {
                            // Setting the same hint again makes the view lay out and redraw, so
                            // onDraw picks up the new showHint value.
                            setHint(hintText);
                        }
                        lastVisibleHeight = visibleHeight;
                        return;
                    }
                    //键盘收起了
                    if (visibleHeight - lastVisibleHeight > 200) {
                        setCursorVisible(false);
                        // Centring comes back only when the field is still empty after the
                        // keyboard closes; typed text keeps the left-aligned layout.
                        if (TextUtils.isEmpty(getText().toString())) {
                            showHint = true;
                        } else {
                            showHint = false;
                        }
                        if (!TextUtils.isEmpty(hintText)) {
                            setHint(hintText);
                        }
                        lastVisibleHeight = visibleHeight;
                    }
                }
            };
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (decorView != null) {
            // Paired with the removal in onDetachedFromWindow so the decor view does not keep
            // calling into a detached view.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawable = drawables[0];
            if (drawable != null) {
                // The shift uses the hint's width even if text is present, because showHint alone
                // decides this branch.
                if (showHint) {
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    float textWidth = getHint() == null ? 0 : getPaint().measureText(getHint().toString());
                    int drawablePadding = getCompoundDrawablePadding();
                    float contentWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding;
                    // Half the space left after padding goes before the drawable. Example: width
                    // 400, padding 20 on each side, hint 100, drawable 40, drawable padding 10
                    // gives content 150 and a shift of (400-150-40)/2 = 105.
                    float rfEmpty = (getWidth() - contentWidth - getPaddingLeft() - getPaddingRight()) / 2;
                    canvas.translate(rfEmpty, 0);
                    super.onDraw(canvas);

                } else {
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    super.onDraw(canvas);
                }
                return;
            }
        }
        super.onDraw(canvas);
    }

}
