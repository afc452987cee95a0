/*
 * A LinearLayout compound view that inflates special_model_4 into itself and shows a title, a
 * second title and a time. The main title is an MTextView and is filled through setMText rather
 * than setText, so getTitle returns that subtype. Every constructor runs initView, so the fields
 * are set before use.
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

public class ModelView4 extends LinearLayout {
	/**
	 * Declared as MTextView so setTitle can call setMText; the layout entry for this id has to be
	 * an MTextView, or the cast in initView fails.
	 */
	private MTextView tv_title;
	private TextView  tv_title2, tv_time;
	private ImageView iv_arrow;
	private RelativeLayout rl_title_view;

	@SuppressLint("NewApi")
	public ModelView4(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ModelView4(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ModelView4(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// Inflating with this as the root returns this view, so the lookups search its own
		// attached children.
		View view = View.inflate(context, R.layout.special_model_4, this);
		tv_title = (MTextView) view.findViewById(R.id.tv_model4_title);
		tv_title2 = (TextView)view.findViewById(R.id.tv_model4_btitle);
		tv_time = (TextView) view.findViewById(R.id.tv_model4_time);
		rl_title_view =(RelativeLayout) view.findViewById(R.id.rl_model4_titleview);
		iv_arrow = (ImageView) view.findViewById(R.id.iv_special_arrow);
	}

	public void setTitle(String title) {
		// Uses the MTextView's own setMText, not the TextView setText used by the other setters.
		this.tv_title.setMText(title);
	}

	/**
	 * Writes the text straight to the time view; no formatting is done here.
	 */
	public void setTime(String time) {
		tv_time.setText(time);
	}

	public void setTitle2(String title) {
		this.tv_title2.setText(title);
	}

	public MTextView getTitle() {
		return tv_title;
	}
	public TextView getTitle2(){
		return tv_title2;
	}
	
	public RelativeLayout getTitleView(){
		return rl_title_view;
	}
	/**
	 * Shows the arrow; nothing here hides it again.
	 */
	public void SetArrowVisible(){
		iv_arrow.setVisibility(VISIBLE);
	}

}
