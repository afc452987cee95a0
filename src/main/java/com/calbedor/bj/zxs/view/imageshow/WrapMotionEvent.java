package com.calbedor.bj.zxs.view.imageshow;

import android.view.MotionEvent;

/**
 * A touch event seen as one pointer (the first); EclairMotionEvent answers for every pointer.
 */
public class WrapMotionEvent {
	protected MotionEvent event;

	protected WrapMotionEvent(MotionEvent event) {
		this.event = event;
	}

	public int getPointerCount() {
		return 1;
	}

	public int getPointerId(int pointerIndex) {
		return 0;
	}

	public float getX(int pointerIndex) {
		return event.getX();
	}

	public float getY(int pointerIndex) {
		return event.getY();
	}
}
