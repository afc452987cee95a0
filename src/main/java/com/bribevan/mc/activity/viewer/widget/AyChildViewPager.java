/*
 * A ViewPager nested inside a scrolling parent: when it has more than one page, it asks the parent
 * not to intercept touches on press and move, so horizontal swipes stay with the pager. A release
 * within 5 pixels of the press is reported to an optional OnSingleTouchListener as a tap.
 */
package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.graphics.PointF;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AyChildViewPager extends ViewPager {

	OnSingleTouchListener onSingleTouchListener;

	public AyChildViewPager(Context context) {
		super(context);
	}

	public AyChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	PointF downP = new PointF();

	@Override
	public boolean onTouchEvent(MotionEvent evt) {

		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:

			downP.x = evt.getX();
			downP.y = evt.getY();

			// With a single child no request is made, so the parent may still take over the
			// gesture.
			if (this.getChildCount() > 1) {
				this.getParent().requestDisallowInterceptTouchEvent(true); // 按下时请求父控件不要拦截事件
			}

			break;
		case MotionEvent.ACTION_UP:
			// A press at (10,10) and a release at (13,13) gives a distance of about 4.24, which
			// counts as a tap; returning true skips the ViewPager's own handling of this release.
			if (PointF.length(evt.getX() - downP.x, evt.getY() - downP.y) < 5) { // 当抬起的点与按下的点距离在5f之内的时候，我们就看做是单击
				onSingleTouch(this);
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:

			if (this.getChildCount() > 1) {
				this.getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;

		}

		return super.onTouchEvent(evt);
	}

	public void onSingleTouch(View v) { // 执行单击事件
		// With no listener set, a tap is still consumed but does nothing.
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch(v);
		}
	}

	public void setOnSingleTouchListener(
			OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener; // 设置监听
	}

	public interface OnSingleTouchListener { // 单击的监听器
		public void onSingleTouch(View v);
	}

}
