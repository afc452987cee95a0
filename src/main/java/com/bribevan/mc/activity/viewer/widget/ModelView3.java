/*
 * A LinearLayout compound view that inflates special_model_3 into itself and splits its content
 * into a left panel and a right panel, each with a title, picture and video icon, under a shared
 * title and time. Setters fill in the shared title, the time and both side titles, while getters
 * return the panel layouts, pictures and icons so callers can bind images and click handlers to
 * each side separately. All constructors call initView, so the cached child references exist
 * before any setter or getter is used.
 */
package com.bribevan.mc.activity.viewer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;

public class ModelView3 extends LinearLayout {
	private TextView tv_title, tv_leftTitle, tv_time, tv_rightTitle;
	private ImageView iv_leftPic, iv_rightPic, iv_leftVideoIcon,
			iv_rightVideoIcon, iv_arrow;
	private RelativeLayout rl_left, rl_right, rl_titleView;

	/**
	 * Lint flags the three-argument LinearLayout constructor as requiring a newer API level; the
	 * annotation suppresses that warning.
	 */
	@SuppressLint("NewApi")
	public ModelView3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ModelView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ModelView3(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// Inflating with this as the root returns this, so view.findViewById and this.findViewById
		// search the same children.
		View view = View.inflate(context, R.layout.special_model_3, this);
		rl_left = (RelativeLayout) view.findViewById(R.id.rl_model3_left);
		rl_right = (RelativeLayout) view.findViewById(R.id.rl_model3_right);
		tv_title = (TextView) view.findViewById(R.id.tv_model3_title);
		tv_leftTitle = (TextView) view.findViewById(R.id.tv_model3_lefttitle);
		tv_time = (TextView) view.findViewById(R.id.tv_model3_time);
		tv_rightTitle = (TextView) view.findViewById(R.id.tv_model3_righttitle);
		// These two lookups call this view's own findViewById, which finds the same children as
		// view.findViewById above because view is this.
		iv_leftPic = (ImageView) findViewById(R.id.iv_model3_leftpic);
		iv_rightPic = (ImageView) findViewById(R.id.iv_model3_rightpic);
		rl_titleView = (RelativeLayout) view.findViewById(R.id.rl_model3_titleview);
		iv_leftVideoIcon = (ImageView) view
				.findViewById(R.id.iv_model3_left_video_icon);
		iv_rightVideoIcon = (ImageView) view
				.findViewById(R.id.iv_model3_right_video_icon);
		iv_arrow = (ImageView) view.findViewById(R.id.iv_special_arrow);
	}

	public void setTitle(String title) {
		this.tv_title.setText(title);
	}

	public void setTime(String time) {
		tv_time.setText(time);
	}

	public void setLeftTitle(String title) {
		this.tv_leftTitle.setText(title);
	}

	public void setRightTitle(String title) {
		this.tv_rightTitle.setText(title);
	}

	public TextView getTitle() {
		return tv_title;
	}

	public TextView getLeftTitle() {
		return tv_leftTitle;
	}

	public TextView getTime() {
		return tv_time;
	}

	public TextView getRightTitle() {
		return tv_rightTitle;
	}

	/**
	 * The left and right panel layouts are returned so callers can handle clicks on each half
	 * separately.
	 */
	public RelativeLayout getLeftLayout() {
		return rl_left;
	}

	public RelativeLayout getRightLayout() {
		return rl_right;
	}

	public ImageView getLeftPic() {
		return iv_leftPic;
	}

	public ImageView getRightPic() {
		return iv_rightPic;
	}

	public RelativeLayout getTitleView() {
		return rl_titleView;
	}

	/**
	 * Each side has its own video icon, so callers can show the icon for one panel without
	 * affecting the other.
	 */
	public ImageView getLeftVideoIcon() {
		return iv_leftVideoIcon;
	}

	public ImageView getRightVideoIcon() {
		return iv_rightVideoIcon;
	}

	/**
	 * Shows the arrow; the class has no matching call to hide it.
	 */
	public void SetArrowVisible() {
		iv_arrow.setVisibility(VISIBLE);
	}

}
