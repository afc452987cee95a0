/*
 * Shows an info screen whose back button closes it and whose name text comes from the "name"
 * intent extra.
 */
package com.bribevan.mc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageInfoActivity extends BaseActivity {
	/** 顶部返回按钮 */
	private ImageButton returnBtn;
	/** 图标 */
	private ImageView ico;
	/** 名称*/
	private TextView info_Name;
	/** 简介*/
	private TextView info_Hint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_info);
		init();
	}

	private void init() {
		// 顶部返回
		returnBtn = (ImageButton) findViewById(R.id.ib_message_info_returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ico = (ImageView) findViewById(R.id.iv_ico);
		info_Name = (TextView) findViewById(R.id.tv_info_name);
		// getStringExtra returns null when no "name" extra was sent, and the TextView then shows
		// empty text.
		info_Name.setText(getIntent().getStringExtra("name"));
		info_Hint = (TextView) findViewById(R.id.tv_info_hint);
	}

}
