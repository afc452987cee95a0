/*
 * Shows a frame-animated loading image for pull-down refresh: each instance inflates
 * pull_down_progressbar, adds it as its child and starts the image's AnimationDrawable at once.
 * nightMode and dayMode swap in the matching drawable on this instance and restart its animation,
 * while the static setImageView changes the image of whichever bar was built last.
 */
package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bribevan.mc.activity.R;

public class PullDownProgressBar extends LinearLayout {

	/**
	 * This field is static, so all instances share it. It holds the image of the bar built last,
	 * and setImageView acts on that one.
	 */
	static ImageView progressImageView; // 动画图片

	public PullDownProgressBar(Context context) {
		super(context);
		init(context);
	}

	public PullDownProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public PullDownProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View progressBarItemView = mInflater.inflate(R.layout.pull_down_progressbar,null); // 加载布局，给控件分配实体
		this.addView(progressBarItemView); // 把加载好的布局加入到系统控制类中
		progressImageView = (ImageView) this.findViewById(R.id.pull_loading_image); // 获取图片控件
		// The cast needs the layout's image to hold an AnimationDrawable; any other drawable
		// throws ClassCastException during construction.
		final AnimationDrawable animationDrawable = (AnimationDrawable) progressImageView.getDrawable(); // 获取帧动画资源
		animationDrawable.start(); // 开始帧动画	
	}

	/**
	 * 改变Image 图片
	 * @param pId
	 */
	public static void setImageView(int pId){
		// Throws NullPointerException if no bar has been built yet, and does not start the
		// animation of the new drawable.
		progressImageView.setImageResource(pId);
	}
	
	/**
	 * 切换成夜间模式图片
	 */
	public void nightMode() {
		setOwnImage(R.drawable.pull_down_loading_night);
	}
	/**
	 * 切换成日间模式图片
	 */
	public void dayMode() {
		setOwnImage(R.drawable.pull_down_loading);
	}

	private void setOwnImage(int pId) {
		ImageView imageView = (ImageView) this.findViewById(R.id.pull_loading_image);
		// Setting a new resource replaces the drawable, so its animation must be started again or
		// only the first frame shows.
		imageView.setImageResource(pId);
		((AnimationDrawable) imageView.getDrawable()).start();
	}

}
