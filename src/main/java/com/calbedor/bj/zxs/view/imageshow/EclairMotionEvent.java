/*
 * Gives multi-touch access by forwarding pointer count, pointer ids and per-index coordinates
 * directly to the MotionEvent kept by WrapMotionEvent.
 */
package com.calbedor.bj.zxs.view.imageshow;

import android.view.MotionEvent;

public class EclairMotionEvent extends WrapMotionEvent {

	protected EclairMotionEvent(MotionEvent event) {
		super(event);
	}

	@Override
	public int getPointerCount() {
		return event.getPointerCount();
	}

	@Override
	public int getPointerId(int pointerIndex) {
		return event.getPointerId(pointerIndex);
	}

	@Override
	public float getX(int pointerIndex) {
		// pointerIndex is a position within this event, not a pointer id, so use getPointerId to
		// track a finger.
		return event.getX(pointerIndex);
	}

	@Override
	public float getY(int pointerIndex) {
		return event.getY(pointerIndex);
	}
}
