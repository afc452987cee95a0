/*
 * Draws a CharSequence as a Drawable. Text size, alignment and color live on a TextPaint, and each
 * change to text, size, alignment or bounds rebuilds one StaticLayout whose size becomes the
 * intrinsic width and height. The color comes from a ColorStateList and is resolved again whenever
 * the list or the drawable state changes. draw() offsets to the current bounds and paints the
 * layout, or the text along a path when one is set.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.ColorInt;

/**
 * 用于显示文字的Drawable
 */
public class TextDrawable extends Drawable{

    private Resources resources;
    private Layout.Alignment   alignment = Layout.Alignment.ALIGN_NORMAL;//布局的对齐方式
    private CharSequence       text      = "";//需要显示的文字

    private TextPaint paint;
    /**
     * Rebuilt by updateLayout after each geometry change, and set to null while a path is set
     * because draw then uses the path instead.
     */
    private StaticLayout layout;
    private ColorStateList textColor;

    private Rect bounds;
    private Path path;

    public TextDrawable(Context context) {
        resources = context.getResources();
        bounds = new Rect();
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = resources.getDisplayMetrics().density;
        paint.setDither(true);
        setTextColor(ColorStateList.valueOf(0xFF000000));
        setTextSize(38);
    }

    public void setText(CharSequence text) {
        // Null becomes empty text, so the layout is never built from null. With empty text the
        // measured width is 0, the bounds are empty, and both intrinsic getters return -1.
        this.text = text == null ? "" : text;
        updateLayout();
    }

    public CharSequence getText() {
        return text;
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    public void setTextSize(float size) {
        if (size != paint.getTextSize()) {
            paint.setTextSize(size);
            updateLayout();
        }
    }

    public Layout.Alignment getAlignment() {
        return this.alignment;
    }

    public void setAlignment(Layout.Alignment align) {
        if (alignment != align) {
            alignment = align;
            updateLayout();
        }
    }

    public void setTextColor(@ColorInt int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
        updateColorForState(getState());
    }

    /**
     * 重新计算Drawable的Bounds 及 绘制文字的layout
     */
    private void updateLayout() {
        if (path != null) {
            layout = null;
            bounds.setEmpty();
        } else {
            // Rounds the unwrapped text width up, e.g. 120.3 px becomes 121, so the int width
            // passed to the layout is never narrower than the text.
            final double ceil = Math.ceil(Layout.getDesiredWidth(text, paint));
            layout = new StaticLayout(text, paint, (int) ceil, alignment, 1.0f, 0f,
                    false);
            bounds.set(0, 0, layout.getWidth(), layout.getHeight());
        }
        invalidateSelf();
    }

    /**
     * 更新文字颜色
     */
    private boolean updateColorForState(int[] state) {
        // Falls back to -1, opaque white as an ARGB int, when the list has no entry for the state.
        // It returns true only on a real change, so onStateChange asks for a redraw only then.
        int textColorForState = textColor.getColorForState(state, -1);
        if (paint.getColor() != textColorForState) {
            paint.setColor(textColorForState);
            return true;
        }
        return false;
    }

    /**
     * The copied bounds last only until updateLayout runs. With no path it replaces them with the
     * layout size, so a resize keeps the text's measured size as the intrinsic size.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
        updateLayout();
    }

    @Override
    public boolean isStateful() {
        return textColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return updateColorForState(state);
    }

    @Override
    public int getIntrinsicHeight() {
        return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
    }

    @Override
    public int getIntrinsicWidth() {
        return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The save/restore pair keeps the translation to the bounds origin from affecting later
        // drawing on the same canvas.
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        if (path == null)
            layout.draw(canvas);
        else {
            canvas.drawTextOnPath(text.toString(), path, 0.0F, 0.0F, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getOpacity() {
        // Glyphs leave transparent pixels around them, so the drawable always reports itself as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (paint.getColorFilter() != colorFilter) {
            paint.setColorFilter(colorFilter);
        }
    }
}
