/*
 * Builds a composite row view by inflating the special_model_6 layout into this LinearLayout and
 * keeping references to its title, second title, time, picture, video icon, title container and
 * arrow children. Callers set the texts through the setters, and reach the picture, video icon and
 * title container through the getters to fill or style them. Every constructor calls initView, so
 * the cached children exist before any setter or getter runs.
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

public class ModelView6 extends LinearLayout {

	private MTextView tv_title;
	private ImageView iv_pic;
	private ImageView iv_videoIcon;
	private RelativeLayout rl_title_view;
	private ImageView iv_arrow;
	private TextView tv_time;
	private TextView tv_title2;

	@SuppressLint("NewApi")
	public ModelView6(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ModelView6(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ModelView6(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// With this view as the root, View.inflate attaches the layout's children to it and
		// returns this view, so findViewById on the result finds them.
		View view = View.inflate(context, R.layout.special_model_6, this);
		tv_title = (MTextView) view.findViewById(R.id.tv_model6_title);
		tv_title2 = (TextView) view.findViewById(R.id.tv_model6_btitle);
		tv_time = (TextView) view.findViewById(R.id.tv_model6_time);

		iv_pic = (ImageView) view.findViewById(R.id.iv_model6_pic);
		iv_videoIcon = (ImageView) view.findViewById(R.id.iv_model6_video_icon);
		rl_title_view = (RelativeLayout) view
				.findViewById(R.id.rl_model6_titleview);

		iv_arrow = (ImageView) view.findViewById(R.id.iv_special_arrow);
	}

	public void setTitle(String title) {
		tv_title.setMText(title);
	}

	public void setTime(String time) {
		tv_time.setText(time);
	}

	public void setTitle2(String title) {
		tv_title2.setText(title);
	}

	public TextView getTitle2() {
		return tv_title2;
	}

	public MTextView getTitle() {
		return tv_title;
	}

	public ImageView getPic() {
		return iv_pic;
	}

	public ImageView getVideoIcon() {
		return iv_videoIcon;
	}

	public RelativeLayout getTitleView() {
		return rl_title_view;
	}

	/**
	 * Only shows the arrow; nothing here hides it again, so a reused instance keeps it visible.
	 */
	public void SetArrowVisible() {
		iv_arrow.setVisibility(VISIBLE);
	}

}
