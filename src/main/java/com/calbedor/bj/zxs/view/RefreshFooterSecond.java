/*
 * Provides a load-more footer for the SmartRefreshLayout list layout. It builds on the library's
 * classic footer, which supplies a title, an arrow and a progress image. The constructor fills the
 * shared label strings from resources and sizes the arrow and progress views from styled
 * attributes. The refresh layout then drives the footer through onStateChanged, onStartAnimator
 * and onFinish. setNoMoreData switches the footer into a fixed "no more" display, and while that
 * flag is set the state and animator callbacks leave the views alone.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class RefreshFooterSecond extends InternalClassics<RefreshFooterSecond> implements RefreshFooter {
    /**
     * These labels are static, so every footer instance shares them. Each one is loaded from
     * resources only if it is still null when a footer is built, so a value assigned earlier is
     * kept.
     */
    public static String pullingText;
    public static String releaseText;
    public static String loadingText;
    public static String refreshingText;
    public static String finishText;
    public static String failedText;
    public static String noMoreText;
    /**
     * When true, the state, animator and finish callbacks skip their view updates, and the title
     * keeps the no-more text.
     */
    protected boolean noMoreData = false;

    /**
     * 加载更多的底部视图
     */
    public RefreshFooterSecond(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (pullingText == null)
            pullingText = context.getString(R.string.srl_footer_pulling);
        if (releaseText == null)
            releaseText = context.getString(R.string.srl_footer_release);
        if (loadingText == null)
            loadingText = context.getString(R.string.srl_footer_loading);
        if (refreshingText == null)
            refreshingText = context.getString(R.string.srl_footer_refreshing);
        if (finishText == null)
            finishText = context.getString(R.string.srl_footer_finish);
        if (failedText == null)
            failedText = context.getString(R.string.load_failed);
        if (noMoreText == null)
            noMoreText = context.getString(R.string.nomore_loading);

        DensityUtil densityUtil = new DensityUtil();
        mTitleText.setTextColor(0xFF666666);
        // The layout editor preview shows the loading label; at run time the footer starts with
        // the pulling label.
        mTitleText.setText(isInEditMode() ? loadingText : pullingText);

        // The numeric indices below are positions in the ClassicsFooter styleable array, so they
        // depend on its attribute order.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        lpProgress.rightMargin = ta.getDimensionPixelSize(4, densityUtil.dip2px(20));
        // The arrow and the progress image share one right margin, taken from index 4 with a
        // default of 20dp.
        lpArrow.rightMargin = lpProgress.rightMargin;

        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // When both are set, index 7 is read after index 3 and 6 and overrides them.
        // getLayoutDimension returns the current value when an attribute is absent, so an unset
        // index keeps what the earlier line set.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);

        mFinishDuration = ta.getInt(8, mFinishDuration);
        // The attribute holds an enum ordinal, and it is mapped back through
        // SpinnerStyle.values().
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, mSpinnerStyle.ordinal())];

        if (ta.hasValue(2)) {
            mArrowView.setImageDrawable(ta.getDrawable(2));
        } else {
            // Without a custom arrow drawable, the library's drawn arrow is used, tinted the same
            // grey as the title text.
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xFF666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(5)) {
            mProgressView.setImageDrawable(ta.getDrawable(5));
        } else {
            mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_ptr_flip));
        }

        if (ta.hasValue(17)) {
            // An explicit size is applied in pixels. Otherwise setTextSize(16) applies, which is
            // 16sp.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(17, DensityUtil.dp2px(16)));
        } else {
            mTitleText.setTextSize(16);
        }

        if (ta.hasValue(9)) {
            setAccentColor(ta.getColor(9, 0));
        }
        if (ta.hasValue(0)) {
            setPrimaryColor(ta.getColor(0, 0));
        }

        ta.recycle();
    }

    public RefreshFooterSecond(Context context) {
        this(context, null);
    }

    public RefreshFooterSecond(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // In no-more mode the progress image stays as it is, so only the no-more text shows.
        if (!noMoreData) {
            View progressView = mProgressView;
            progressView.setVisibility(VISIBLE);//显示进度条
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // With no more data this returns 0; otherwise the parent hides the progress image.
        if (noMoreData) {
            // Zero means the layout waits for no finish duration in no-more mode, and the title is
            // not replaced.
            return 0;//尾部标志的变化由 noMoreData 属性决定
        } else {
            mTitleText.setText(success ? finishText : failedText);
            // The parent supplies the delay before the footer closes, which comes from
            // mFinishDuration as read from index 8.
            return super.onFinish(layout, success);
        }
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Primary colors are applied only in the FixedBehind style; in every other style the call
        // does nothing.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only when the flag flips, so repeated calls with the same value leave the text and
        // arrow untouched. It always returns true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(noMoreText);
                arrowView.setVisibility(GONE);//隐藏箭头
            } else {
                mTitleText.setText(pullingText);
                arrowView.setVisibility(VISIBLE);//显示箭头
            }
        }
        return true;
    }

    // 当状态变化时
    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        // In no-more mode every state change is ignored, so the no-more text set by setNoMoreData
        // stays visible.
        if (!noMoreData) {    // 还有更多数据时才更新状态
            switch (newState) {
                case Loading:// 在加载时
                case LoadReleased: // 当加载释放时
                    arrowView.setVisibility(GONE);//隐藏箭头
                    // The loading label here comes from the listview_loading resource, not from
                    // the static loadingText.
                    mTitleText.setText(getResources().getString(R.string.listview_loading));
                    break;
                case ReleaseToLoad: // 当上拉到可释放加载的位置
                    mTitleText.setText(releaseText);
                    // Rotation 0 and 180 are the two arrow orientations, for release-to-load and
                    // pull-to-load.
                    arrowView.animate().rotation(0);
                    break;
                case None:  // 正常状态,显示箭头后按上拉加载处理
                    // There is no break here, so None falls into PullUpToLoad: the arrow is shown
                    // again and gets the pulling text and its 180 rotation.
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad: // 当加载到上拉加载还处于可以加载位置
                    mTitleText.setText(pullingText);// 设置文字为上拉加载
                    arrowView.animate().rotation(180);
                    break;
                case Refreshing: // 当刷新时
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);//隐藏箭头
                    break;
            }
        }
    }
}
