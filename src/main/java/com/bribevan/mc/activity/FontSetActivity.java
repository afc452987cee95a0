/*
 * Lets the user choose one of four font-size labels, stored as a string under "fontSize" in the
 * "cns_app" shared preferences, with a mark image showing the current choice. onCreate reads the
 * saved label, hides all four marks and shows the one that matches it. Each of the four buttons
 * writes its own label and commits at once, then leaves its mark as the only one visible. The
 * return button just closes the screen.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

public class FontSetActivity extends BaseActivity {
	private ImageButton btn, btn1, btn2, btn3, btn4;
	private ImageButton returnBtn;
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;

	private ImageView iv, iv1, iv2, iv3;// 选中标记

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.font_set);

		// MODE_MULTI_PROCESS makes the preferences reload across processes that share the same
		// file.
		sp = getSharedPreferences("cns_app", Activity.MODE_MULTI_PROCESS);
		editor = sp.edit();
		// With no saved value the default "中" applies, so a first visit marks the second image.
		String fontSize = sp.getString("fontSize", "中");

		//当前已经选中的字体
		iv = (ImageView) findViewById(R.id.imageView1);
		iv1 = (ImageView) findViewById(R.id.imageView11);
		iv2 = (ImageView) findViewById(R.id.imageView12);
		iv3 = (ImageView) findViewById(R.id.imageView13);
		// All marks start hidden; a saved value matching none of the four labels leaves every mark
		// hidden.
		iv.setVisibility(View.GONE);
		iv1.setVisibility(View.GONE);
		iv2.setVisibility(View.GONE);
		iv3.setVisibility(View.GONE);

		// Label to mark mapping: "小" shows iv, "中" iv1, "大" iv2, "特大" iv3; for example, a saved
		// "大" shows only iv2.
		if ("小".equals(fontSize)) {
			btn = (ImageButton) findViewById(R.id.szimagebtn1_01);
			iv.setVisibility(View.VISIBLE);
		} else if ("中".equals(fontSize)) {
			btn = (ImageButton) findViewById(R.id.szimagebtn2_01);
			iv1.setVisibility(View.VISIBLE);
		} else if ("大".equals(fontSize)) {
			btn = (ImageButton) findViewById(R.id.szimagebtn3_01);
			iv2.setVisibility(View.VISIBLE);
		} else if ("特大".equals(fontSize)) {
			btn = (ImageButton) findViewById(R.id.szimagebtn4_01);
			iv3.setVisibility(View.VISIBLE);
		}

		btn1 = (ImageButton) findViewById(R.id.szimagebtn1_01);
		btn2 = (ImageButton) findViewById(R.id.szimagebtn2_01);
		btn3 = (ImageButton) findViewById(R.id.szimagebtn3_01);
		btn4 = (ImageButton) findViewById(R.id.szimagebtn4_01);
		
		btn1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//编辑器中放入字体属性
				editor.putString("fontSize", "小");
				// commit writes synchronously, so the new size is already stored when the mark
				// moves.
				editor.commit();
				
				// After each tap exactly one of the four marks is visible, matching the label just
				// saved.
				iv.setVisibility(View.VISIBLE);
				iv1.setVisibility(View.GONE);
				iv2.setVisibility(View.GONE);
				iv3.setVisibility(View.GONE);
			}
		});
		btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editor.putString("fontSize", "中");
				editor.commit();
				
				iv1.setVisibility(View.VISIBLE);
				iv.setVisibility(View.GONE);
				iv2.setVisibility(View.GONE);
				iv3.setVisibility(View.GONE);
			}
		});
		btn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editor.putString("fontSize", "大");
				editor.commit();
				
				iv2.setVisibility(View.VISIBLE);
				iv.setVisibility(View.GONE);
				iv1.setVisibility(View.GONE);
				iv3.setVisibility(View.GONE);
			}
		});
		btn4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editor.putString("fontSize", "特大");
				editor.commit();
				
				iv3.setVisibility(View.VISIBLE);
				iv.setVisibility(View.GONE);
				iv1.setVisibility(View.GONE);
				iv2.setVisibility(View.GONE);
			}
		});

		returnBtn = (ImageButton) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes without returning a result; the choice has already been saved by the size
				// buttons.
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Like the feedback screen, this one forces portrait on each resume.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
