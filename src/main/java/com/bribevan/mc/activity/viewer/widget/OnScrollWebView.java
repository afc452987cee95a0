/*
 * WebView that reports each change of its scroll offsets to one optional listener, set through
 * setOnScrollChangeListener.
 */
package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class OnScrollWebView extends WebView{

	public OnScrollChangeListener listener;

	public OnScrollWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public OnScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OnScrollWebView(Context context) {
		super(context);
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The listener runs after WebView's own handling, on every change and not only at the page
		// bottom; with no listener set, the call is skipped.
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			listener.onPageEnd(l, t, oldl, oldt);
		}
	}
	public  void setOnScrollChangeListener(OnScrollChangeListener listener){  
         this.listener = listener;  
    } 
	public interface OnScrollChangeListener {
		public void onPageEnd(int l, int t, int oldl, int oldt);
	}

}
