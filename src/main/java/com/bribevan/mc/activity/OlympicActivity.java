/*
 * Builds a horizontal row of nine radio-button tabs, inside a scroll view, from a fixed array of
 * titles and styles them for day or night mode from MyApp.nightMode. onCreate looks up the views
 * and then fills the row, with the first button starting checked, underlined and in red text.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bribevan.mc.application.MyApp;

public class OlympicActivity extends Activity {
	protected MyApp myApp;
	private TopViewPager viewPager; // 对应的viewPager
	private RadioGroup radioGroup;
	/**
	 * One button is made per entry, and the entry's index becomes the button id.
	 */
	private String[] channels;
	private HorizontalScrollView scrollView;
	private LayoutInflater mInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.olympic_activity);
		myApp = (MyApp) getApplication();
		channels = new String[] { "速览", "直播", "中国队", "图集", "明星", "花絮", "点评",
				"视频", "奖牌" };
		initView();
		initFragments();
		initNavigationHSV(true);
	}

	private void initFragments() {

	}

	private void initView() {
		scrollView = (HorizontalScrollView) findViewById(R.id.olympic_scrollView);
		radioGroup = (RadioGroup) findViewById(R.id.olympic_radioGroup);
		viewPager = (TopViewPager) findViewById(R.id.olympic_viewPager);
	}

	/**
	 * 动态生成导航栏
	 */
	private void initNavigationHSV(boolean isinit) {
		// Clearing first lets the row be rebuilt without duplicate buttons.
		radioGroup.removeAllViews();

		for (int i = 0; i < channels.length; i++) {

			RadioButton rb = (RadioButton) LayoutInflater.from(
					OlympicActivity.this).inflate(R.layout.radio_button,
					null);
			// The id equals the index into channels.
			rb.setId(i);
			rb.setPadding(18, 5, 18, 5);
			rb.setText(channels[i]);
			rb.setTextSize(17);
			// The color for unselected text follows MyApp.nightMode.
			rb.setTextColor(getResources().getColor(
					MyApp.nightMode ? R.color.newstitle_nightMode
							: R.color.top_bar_text));
			if (i == 0) {
				rb.setChecked(true);// 默认选中第一个按钮
				rb.setPadding(18, 5, 18, 5);// 设置drawable中线距顶部的距离
				// The underline drawable for the checked tab also follows night mode, and
				// setBounds gives it its minimum size so setCompoundDrawables can draw it.
				@SuppressWarnings("deprecation")
				Drawable drawable = getResources().getDrawable(
						MyApp.nightMode ? R.drawable.news_bg_line_night
								: R.drawable.news_bg_line_day);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				rb.setCompoundDrawables(null, null, null, drawable);
				rb.setTextSize(17);
				rb.setTextColor(Color.parseColor("#D90916"));//默认选中按钮的文字颜色
			}
			rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			rb.setGravity(Gravity.CENTER);
			radioGroup.addView(rb);
		}
	}

}
