/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller running at a
 * fixed, density-scaled speed.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
	public SmoothScrollLayoutManager(Context context) {
		super(context);
	}
	@Override
	public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, final int position) {
		RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {

			@Override
			protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				// Returns milliseconds per pixel, which works out to 650 ms per inch. At 440 dpi
				// this is 650/440 ≈ 1.48 ms, so 1000 px takes about 1.5 s.
				return 650f / (displayMetrics.densityDpi);
			}
		};
		scroller.setTargetPosition(position);
		startSmoothScroll(scroller);
	}

	public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

}
