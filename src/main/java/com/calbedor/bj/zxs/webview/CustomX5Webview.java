/*
 * WebView that keeps scrollable ancestors from taking over its touch gestures and reports scroll
 * offsets to one listener. On each ACTION_DOWN it finds the nearest ancestor that is a ViewPager,
 * list or scroll view, or else the first ancestor that is not a View, and asks it not to
 * intercept. When horizontal scrolling hits an edge it lifts that request, so the ancestor can
 * take over, for example to page a ViewPager.
 */
package com.calbedor.bj.zxs.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>自定义的 {@link android.webkit.WebView}.</p>
 */
public class CustomX5Webview extends WebView {

    protected WebHolder.OnScrollChanged scrollListener = null;


    public CustomX5Webview(Context context) {
        super(context);
    }

    /**
     * Walks up the parents recursively past ordinary views; returns null when the view has no
     * parent.
     */
    private ViewParent findInterceptingParent(View view) {
        ViewParent parent = view.getParent();
        if (parent == null) return null;
        if (
                !(parent instanceof ViewPager) &&
                        !(parent instanceof AbsListView) &&
                        !(parent instanceof ScrollView) &&
                        !(parent instanceof HorizontalScrollView) &&
                        parent instanceof View
        ) {
            return findInterceptingParent((View) parent);
        }

        return parent;
    }


    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // X 轴滚动到边缘时，解除事件拦截
        if (clampedX) {
            // clampedX means the content could not scroll any further along X.
            findInterceptingParent(this).requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Set by WebHolder, which relays each change to its own scrollChangedCallback.
        if ( scrollListener != null ){
            scrollListener.onScrollChanged(l,t , oldl , oldt);
        }
        
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = findInterceptingParent(this);
            // 拦截事件，阻止 ViewPager 滑动
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollChange(WebHolder.OnScrollChanged onScrollChanged) {
        this.scrollListener = onScrollChanged;
    }
}
