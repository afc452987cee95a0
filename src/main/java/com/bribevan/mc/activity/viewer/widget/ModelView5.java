/*
 * A LinearLayout compound view that inflates special_model_5 into itself with the same title,
 * second title and time setup as ModelView4, plus a picture and a video icon. The main title is an
 * MTextView written through setMText, and the picture and icon are exposed through getters so
 * callers can load and show images. All constructors call initView, so every field is assigned
 * before any accessor runs.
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

public class ModelView5 extends LinearLayout {
	/**
	 * The MTextView type lets setTitle call setMText, so the view behind this id has to be an
	 * MTextView, or the cast in initView fails.
	 */
	private MTextView tv_title;
	private TextView  tv_title2, tv_time;
	private ImageView iv_pic, iv_videoIcon, iv_arrow;

	private RelativeLayout rl_title_view;

	@SuppressLint("NewApi")
	public ModelView5(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ModelView5(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ModelView5(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// With this as the root, inflate returns this view, so findViewById below searches the
		// attached layout.
		View view = View.inflate(context, R.layout.special_model_5, this);
		tv_title = (MTextView) view.findViewById(R.id.tv_model5_title);
		tv_title2 = (TextView)view.findViewById(R.id.tv_model5_btitle);
		tv_time = (TextView) view.findViewById(R.id.tv_model5_time);
		iv_pic = (ImageView) view.findViewById(R.id.iv_model5_pic);
		iv_videoIcon = (ImageView) view.findViewById(R.id.iv_model5_video_icon);
		rl_title_view =(RelativeLayout) view.findViewById(R.id.rl_model5_titleview);
		iv_arrow = (ImageView) view.findViewById(R.id.iv_special_arrow);
	}

	public void setTitle(String title) {
		// Sends the title through setMText, unlike the other setters, which call setText.
		this.tv_title.setMText(title);
	}

	public void setTime(String time) {
		tv_time.setText(time);
	}

	public void setTitle2(String title) {
		this.tv_title2.setText(title);
	}

	public MTextView getTitle() {
		return tv_title;
	}

	public TextView getTitle2() {
		return tv_title2;
	}
	/**
	 * Returns the live ImageView so callers can load the picture into it directly.
	 */
	public ImageView getPic() {
		return iv_pic;
	}
	/**
	 * The video icon is handed out as a view; this class never changes its visibility, so callers
	 * show or hide it.
	 */
	public ImageView getVideoIcon() {
		return iv_videoIcon;
	}
	public RelativeLayout getTitleView(){
		return rl_title_view;
	}
	
	/**
	 * Shows the arrow; no method hides it again.
	 */
	public void SetArrowVisible(){
		iv_arrow.setVisibility(VISIBLE);
	}

}
