/*
 * A compound view that inflates the special_model_1 layout into itself and keeps references to its
 * titles, time, picture, video icon, arrow and title/body containers. Setters write text into the
 * title and time views, and getters hand out the child views so callers can load images, change
 * visibility or attach listeners. Every constructor calls initView, so the fields are ready
 * whichever constructor the layout inflater uses.
 */
package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;

public class ModelView1 extends RelativeLayout {
	private TextView tv_title,tv_title1, tv_time;
	private RelativeLayout rl_titleView, rl_bodyView;
	private ImageView iv_pic,iv_videoIcon,iv_arrow;

	public ModelView1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ModelView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ModelView1(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// Passing this as the root attaches the layout's children to this view and returns this,
		// so the lookups below search this view's own children.
		View view = View.inflate(context, R.layout.special_model_1, this);
		tv_title1 = (TextView) view.findViewById(R.id.tv_model1_title1);
		tv_title = (TextView) view.findViewById(R.id.tv_model1_title);
		tv_time = (TextView) view.findViewById(R.id.tv_model1_time);
		iv_pic = (ImageView) view.findViewById(R.id.iv_model1_pic);
		iv_videoIcon = (ImageView) view.findViewById(R.id.iv_model1_video_icon);
		iv_arrow =(ImageView) view.findViewById(R.id.iv_special_arrow);
		rl_titleView = (RelativeLayout) view.findViewById(R.id.rl_model1_titleview);
		rl_bodyView = (RelativeLayout) view.findViewById(R.id.rl_model1_bodyview);
	}

	public void setTitle(String title) {
		this.tv_title.setText(title);
	}
	
	public void setTitle1(String title) {
		this.tv_title1.setText(title);
	}
	
	public void setTime(String time) {
		this.tv_time.setText(time);
	}

	/**
	 * Returns the live ImageView, not a copy; changes made by callers show up in this view
	 * immediately.
	 */
	public ImageView getIv_pic() {
		return iv_pic;
	}
	
	public TextView getTitle1(){
		return tv_title1;
	}
	
	public TextView getTitle() {
		return tv_title;
	}

	public RelativeLayout getTitleView() {
		return rl_titleView;
	}

	public RelativeLayout getBodyView() {
		return rl_bodyView;
	}
	public ImageView getIv_videoIcon() {
		return iv_videoIcon;
	}
	/**
	 * Makes the arrow visible; no method here hides it again.
	 */
	public void SetArrowVisible(){
		iv_arrow.setVisibility(VISIBLE);
	}
}
