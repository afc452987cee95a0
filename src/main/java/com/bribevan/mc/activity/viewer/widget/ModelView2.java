/*
 * A compound view that inflates the special_model_2_1 layout into itself, offering a title, second
 * title, time and description plus a body LinearLayout and a title container. Setters pass strings
 * to the TextViews, and getters return the views themselves for styling or listeners. Each of the
 * three constructors runs initView, so all fields are assigned whichever constructor creates the
 * view.
 */
package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;

public class ModelView2 extends RelativeLayout {
	private TextView tv_title, tv_desc,tv_time,tv_title2;

	private LinearLayout ll_model2;
	private RelativeLayout rl_titleView;
	private ImageView iv_arrow;
	public ModelView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ModelView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ModelView2(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// With this as the root, the returned view is this object, so findViewById searches the
		// freshly attached children.
		View view = View.inflate(context, R.layout.special_model_2_1, this);
		ll_model2 = (LinearLayout) view.findViewById(R.id.ll_model2_body);
		tv_title = (TextView) view.findViewById(R.id.tv_model21_title);
		tv_title2=(TextView) view.findViewById(R.id.tv_model21_title2);
		tv_time=(TextView) view.findViewById(R.id.tv_model21_time);
		tv_desc = (TextView) view.findViewById(R.id.tv_model21_desc);
		rl_titleView = (RelativeLayout) view.findViewById(R.id.rl_model2_titleview);
		iv_arrow =(ImageView) view.findViewById(R.id.iv_special_arrow);
	}

	public void setTitle(String title) {
		this.tv_title.setText(title);
	}
	public void setTime(String time){
		this.tv_time.setText(time);
	}
	public void setTitle2(String title){
		this.tv_title2.setText(title);
	}
	/**
	 * Takes any text and writes it straight to the description view; no trimming or length limit
	 * is applied here.
	 */
	public void setDesc(String text){
		this.tv_desc.setText(text);
	}

	public TextView getTitle() {
		return tv_title;
	}
	public TextView getTitle2() {
		return tv_title2;
	}
	
	public TextView getTime(){
		return tv_time;
	}

	public TextView getDesc() {
		return tv_desc;
	}
	/**
	 * Returns the body LinearLayout found in the inflated layout, so callers work directly on this
	 * view's own container.
	 */
	public LinearLayout getLayoutBody() {
		return ll_model2;
	}

	public RelativeLayout getTitleView() {
		return rl_titleView;
	}
	/**
	 * One-way switch: the arrow becomes visible and nothing in this class sets it back.
	 */
	public void SetArrowVisible(){
		iv_arrow.setVisibility(VISIBLE);
	}

}
