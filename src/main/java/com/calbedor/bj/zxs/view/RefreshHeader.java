/*
 * Provides a pull-to-refresh header for SmartRefreshLayout. Each constructor inflates a layout
 * with a status image, a title and a last-updated time, and adds it as this LinearLayout's only
 * child. The refresh layout calls onStateChanged to swap the title and image for each drag stage,
 * and it calls onFinish to stamp the current time. The drag and animator callbacks are empty, so
 * the header's look changes only at state transitions. The title and time text are chosen by
 * comparing AppApplication.language with the simplified-language constant.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新
 */
public class RefreshHeader extends LinearLayout implements com.scwang.smartrefresh.layout.api.RefreshHeader {
    private View headerView;
    // 显示图像    用来刷新作用
    private ImageView progressImage;
    // 文本显示
    private TextView titleText;
    // 时间显示
    private TextView timeText;

    /**
     * Set during initView, so after construction it is never null unless setLastUpdateTime is
     * later given null.
     */
    protected Date lastUpdateTime;// 最后更新时间
    /**
     * 24-hour clock with seconds, with no date part.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Each constructor inflates the content and assigns the child views. The state callbacks
     * and setLastUpdateTime rely on them.
     */
    public RefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null parent drops the root's XML layout params, so explicit params are
        // set below before the view is added.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_refresh, null, false);
        // 刷新状态图片
        progressImage = headerView.findViewById(com.chad.library.R.id.loading_progress);
        // 设置文本
        titleText = headerView.findViewById(com.chad.library.R.id.loading_text);
        // 下拉加载时间
        timeText = headerView.findViewById(R.id.loading_time);
        /**
         *  create the params of headerView
         */
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建布局
        headerView.setLayoutParams(params); // 设置布局格式为当前自定义的布局
        // Needs timeText already assigned, so this call must stay after the findViewById lines.
        setLastUpdateTime(new Date()); // 更新最后更新时间
        addView(headerView); // 添加headerView
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int offsetMax) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Each finished refresh shows the current time as the last update, whether it succeeded or
        // not.
        if (lastUpdateTime != null) {
            setLastUpdateTime(new Date());
        }
        // Zero asks the refresh layout for no extra delay before the header closes.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None: // 原始状态
                // There is no break here, so None also applies the pull-down text and flip image
                // below, and it shows the time again after Refreshing hid it.
                timeText.setVisibility(View.VISIBLE); // 时间显示
            case PullDownToRefresh: // 下拉刷新
                // This label is the same for every language, unlike the release and refreshing
                // labels.
                titleText.setText("\u4e0b\u62c9\u5237\u65b0");
                progressImage.setImageResource(R.drawable.default_ptr_flip);
                break;
            case ReleaseToRefresh: // 可以释放刷新
                // The equals call is made on the constant, so a null AppApplication.language
                // selects the second variant and does not throw.
                if (AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.language)) {
                    titleText.setText("\u91ca\u653e\u5237\u65b0"); // 设置文字为释放刷新
                } else {
                    titleText.setText("\u91cb\u653e\u5237\u65b0"); // 设置文字为释放刷新
                }
                progressImage.setImageResource(R.drawable.indicator_arrow);
                break;
            case Refreshing: // 加载中
                timeText.setVisibility(View.GONE); // 隐藏时间显示
                if (AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.language)) {
                    titleText.setText("\u6b63\u5728\u52a0\u8f7d"); // 设置文字为正在加载
                } else {
                    titleText.setText("\u6b63\u5728\u52a0\u8f09"); // 设置文字为正在加载
                }
                progressImage.setImageResource(R.drawable.default_ptr_rotate);
                break;
        }
    }

    public RefreshHeader setLastUpdateTime(Date time) {
        lastUpdateTime = time;
        if (AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.language)) {
            // The two branches differ only in the prefix text; both format the time as HH:mm:ss.
            timeText.setText("\u6700\u540e\u66f4\u65b0\uff1a" + timeFormat.format(time));// 设置时间显示
        } else {
            timeText.setText("\u6700\u5f8c\u66f4\u65b0\uff1a" + timeFormat.format(time));// 设置时间显示
        }
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header with the content as it is dragged.
        return SpinnerStyle.Translate;
    }

    /**
     * Moves the header content down by top pixels, keeping the other paddings.
     */
    public void setPaddingTop(int top) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

}
