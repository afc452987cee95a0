/*
 * Lets the user pick one of five font sizes, saved as a Chinese label under "fontSize" in the
 * "cns_app" preferences. onCreate reads the saved label, initView finds the buttons and applies
 * night or day colours, and initFontSize then checks the matching button. Each button click writes
 * its label straight away.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bribevan.mc.application.MyApp;

public class MyChangeFontActivity extends Activity implements View.OnClickListener {
	protected SharedPreferences sp = null;
	protected SharedPreferences.Editor editor = null;
	// 巨大，超大，大，中，小
	private RadioButton biggestImg, biggerImg, bigImg, midImg, smallImg;
	private ImageView back;
	private String myFontSize;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_change_font);
		// The same preferences file and "fontSize" key are read here and written in onClick.
		sp = getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
		// With nothing saved yet, the medium label "中" is used.
		myFontSize = sp.getString("fontSize", "中");
		// The editor is kept for onClick, where each selection is written.
		editor = sp.edit();
		initView();
		// This must follow initView, because it checks radio buttons that initView looks up.
		initFontSize();
	}

	/**
	 * 初始化字体大小
	 */
	private void initFontSize() {
		// Any label outside the four tested here, including "大", selects the big button.
		if (myFontSize.equals("巨大")) {
			biggestImg.setChecked(true);
		} else if (myFontSize.equals("超大")) {
			biggerImg.setChecked(true);
		} else if (myFontSize.equals("中")) {
			midImg.setChecked(true);
		} else if (myFontSize.equals("小")) {
			smallImg.setChecked(true);
		} else {
			bigImg.setChecked(true);
		}
	}

	private void initView() {
		LinearLayout bgLay = (LinearLayout) findViewById(R.id.changeFont_lay);
		RelativeLayout titleLay = (RelativeLayout) findViewById(R.id.changeFont_title);
		RadioGroup rgLayGroup = (RadioGroup) findViewById(R.id.changeFont_rg);
		back = (ImageView) findViewById(R.id.changeFont_back);
		biggestImg = (RadioButton) findViewById(R.id.myFont_biggest);
		biggerImg = (RadioButton) findViewById(R.id.myFont_bigger);
		bigImg = (RadioButton) findViewById(R.id.myFont_big);
		midImg = (RadioButton) findViewById(R.id.myFont_middle);
		smallImg = (RadioButton) findViewById(R.id.myFont_small);
		// The night-mode flag is read once during creation, so the colours do not change while the
		// screen is open.
		if (MyApp.nightMode) {
			bgLay.setBackgroundColor(Color.parseColor("#434343"));
			titleLay.setBackgroundColor(Color.parseColor("#535353"));
			rgLayGroup.setBackgroundColor(Color.parseColor("#535353"));
			biggestImg.setBackgroundColor(Color.parseColor("#535353"));
			biggerImg.setBackgroundColor(Color.parseColor("#535353"));
			bigImg.setBackgroundColor(Color.parseColor("#535353"));
			midImg.setBackgroundColor(Color.parseColor("#535353"));
			smallImg.setBackgroundColor(Color.parseColor("#535353"));
		} else {
			bgLay.setBackgroundColor(Color.parseColor("#F5F5F5"));
			titleLay.setBackgroundColor(Color.parseColor("#FFFFFF"));
			rgLayGroup.setBackgroundColor(Color.parseColor("#FFFFFF"));
			biggestImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
			biggerImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
			bigImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
			midImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
			smallImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		back.setOnClickListener(this);
		biggestImg.setOnClickListener(this);
		biggerImg.setOnClickListener(this);
		bigImg.setOnClickListener(this);
		midImg.setOnClickListener(this);
		smallImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.changeFont_back:
			this.finish();
			// Closes the screen with no enter animation and a slide-out exit animation.
			overridePendingTransition(0, R.anim.tran_next_out);
			break;
		case R.id.myFont_biggest:
			// commit writes at once. Each label written here must match a string tested in
			// initFontSize, or the wrong button is checked the next time the screen opens.
			editor.putString("fontSize", "巨大").commit();// 提交
			break;
		case R.id.myFont_bigger:
			editor.putString("fontSize", "超大").commit();// 提交
			break;
		case R.id.myFont_big:
			editor.putString("fontSize", "大").commit();// 提交
			break;
		case R.id.myFont_middle:
			editor.putString("fontSize", "中").commit();// 提交
			break;
		case R.id.myFont_small:
			editor.putString("fontSize", "小").commit();// 提交
			break;
		default:
			break;
		}
	}
}
