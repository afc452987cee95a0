/*
 * A ShowFinishWebview variant that cuts the inherited action menu down to a single copy entry and
 * maps word sizes to reduced text zoom levels.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;

import com.calbedor.bj.zxs.app.AppConstant;

public class ShowFinishWebviewBottomSheet extends ShowFinishWebview {
	public ShowFinishWebviewBottomSheet(Context context) {
		super(context);
	}


	@Override
	public void initActionList() {
		// The parent builds its list first, and clearing it afterwards leaves only 拷贝.
		super.initActionList();
		menuItems.clear();
		menuItems.add("拷贝");
	}

	/**
	 * 文字尺寸
	 */
	@Override
	public void setWordSize(float wordSize) {
		// Maps the five sizes to zoom values of 60 to 85 percent; any other value leaves the
		// current zoom unchanged.
		if (wordSize == AppConstant.WORD_SIZE_SMALLEST) {
			settings.setTextZoom(60);
		} else if (wordSize == AppConstant.WORD_SIZE_SMALL) {
			settings.setTextZoom(65);
		} else if (wordSize == AppConstant.WORD_SIZE_MIDDLE) {
			settings.setTextZoom(70);
		} else if (wordSize == AppConstant.WORD_SIZE_LARGE) {
			settings.setTextZoom(80);
		} else if (wordSize == AppConstant.WORD_SIZE_LARGEST) {
			settings.setTextZoom(85);
		}
	}
}
