/*
 * FrameLayout that WebHolder fills with its WebView. Every constructor chains to the
 * three-argument one, which makes the background transparent so that whatever lies behind the
 * container shows through.
 */
package com.calbedor.bj.zxs.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>描述一个 {@link android.webkit.WebView} 的容器.</p>
 */
public class WebContainer extends FrameLayout {

    public WebContainer(@NonNull Context context) {
        this(context, null);
    }

    public WebContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
