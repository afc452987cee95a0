/*
 * Draws a translucent mask with an oval hole over a target view, plus a tip view, to guide the
 * user once. showGuide checks a stored flag and returns with the overlay gone if it is already
 * set. Otherwise it computes the hole from the target's screen rectangle, adds the tip and
 * invalidates. onDraw needs viewBounds from onSizeChanged and highlightRect from showGuide, and
 * paints nothing until showGuide has run. Tapping the tip hides the overlay and stores the flag,
 * so later showGuide calls return early.
 */
package com.calbedor.bj.zxs.fragment.concern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.UIUtils;

/**
 * Description:发现页引导页
 */
@NBSInstrumented
public class FindGuidView extends FrameLayout {
    /**
     * Black with alpha 0xb2 (178 of 255, about 70%), so content under the mask stays faintly
     * visible.
     */
    public static final int MASK_COLOR = 0xb2000000;

    private Paint backgroundPaint;
    private Paint holePaint;

    // 视图边界和要高亮的矩形
    Rect viewBounds;
    /**
     * CLEAR sets every pixel it covers to fully transparent, which is how the hole is cut out of
     * the mask.
     */
    PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Null until showGuide runs, and onDraw paints only when it is set.
     */
    private RectF highlightRect;
    private View tipView;

    public FindGuidView(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public FindGuidView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public FindGuidView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public FindGuidView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Every constructor calls this, so the paints and view flags exist however the view was
     * created.
     */
    private void initPaints() {
        backgroundPaint = new Paint();
        // This colour is replaced by MASK_COLOR on every draw.
        backgroundPaint.setColor(0xff000000);
        backgroundPaint.setAntiAlias(true);

        holePaint = new Paint();
        holePaint.setXfermode(clearMode);
        holePaint.setAntiAlias(true);

        // 设置层级为软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // 将自身设置为clicksable,以便拦截事件
        setClickable(true);
        // A FrameLayout without a background skips onDraw unless told otherwise.
        setWillNotDraw(false);
    }

    /**
     * 隐藏该引导页
     */
    private void hideGuide(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // GONE also takes the overlay out of layout, so it stops intercepting touches.
        setVisibility(View.GONE);
        //记录已经展示过该引导页
        SharePreferences.putUserInfo(getContext(), "haveShowFinderGuid", true);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取需要展示引导页View的大小和位置
     */
    public Rect getViewScreenRect(View view) {
        Rect rect = new Rect();

        int[] loc = new int[2];
        view.getLocationOnScreen(loc);

        // For a 200x40 view at screen position (100, 300), the result is (100, 300, 300, 340).
        rect.set(loc[0], loc[1], view.getWidth() + loc[0], view.getHeight() + loc[1]);
        return rect;
    }

    public void showGuide(View view) {
        // Defaults to false when the key was never written, so the first call shows the guide.
        boolean haveShow = (Boolean) SharePreferences.getUserInfo(getContext(), "haveShowFinderGuid", Boolean.FALSE);

        if (haveShow) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        highlightRect = new RectF();
        int padding = UIUtils.dip2px(getContext(), 5.0F);

        Rect location = getViewScreenRect(view);

        // Only the top and bottom are padded. If the padding is 15px, the rectangle above becomes
        // (100, 285, 300, 355), so the oval is taller than the target.
        highlightRect.set(location.left, location.top - padding,
                location.right, location.bottom + padding);

        // 添加提示信息

        tipView = LayoutInflater.from(getContext()).inflate(R.layout.finder_tip_view, null);
        // Adding it with WRAP_CONTENT to this FrameLayout gives it margin layout params, which the
        // cast below relies on.
        addView(tipView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


        // 设置布局参数,位于聚焦区域下方
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tipView.getLayoutParams();
        // Moves the tip left of the target's left edge by half the target's width. For left 100
        // and right 300, this gives 100 - 100 = 0.
        params.leftMargin = location.left - ((location.right - location.left) / 2);
        // Aligns with the target's bottom edge, not with the padded oval.
        params.topMargin = (int) (location.bottom);
        tipView.setOnClickListener(v -> hideGuide(v));

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highlightRect != null) {
            // 绘制背景
            backgroundPaint.setColor(MASK_COLOR);
            // The mask must be drawn first, because CLEAR removes only what is already in the
            // layer.
            canvas.drawRect(viewBounds, backgroundPaint);

            // 绘制要聚焦的区域
            canvas.drawOval(highlightRect, holePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the mask rectangle matched to the current size, and onDraw fills it.
        viewBounds = new Rect(0, 0, getWidth(), getHeight());
    }
}
