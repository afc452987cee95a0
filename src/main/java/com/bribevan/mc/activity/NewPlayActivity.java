/*
 * Shows eight swipeable fragment pages under a horizontal row of radio-button tabs, plus a pop-up
 * comment box whose text is posted to a server. Setup runs only when a network connection is
 * present, either at creation or later when the connectivity receiver sees mobile or Wi-Fi
 * connect. Each time, message 0 to the main handler rebuilds the tab buttons, and init() wires the
 * comment box, the pager and the tab listener. Tabs and pages stay in step through matching
 * indices: a button's id is its index, selecting a page checks that button, and checking a button
 * moves the pager. Comment submission runs on a worker thread and hands its reply back to
 * commentHandler on the main thread.
 */
package com.bribevan.mc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cn.daming.adapter.MyFragmentAdapter;
import com.bribevan.mc.activity.fragment.ChinaFragment;
import com.bribevan.mc.activity.fragment.FeatureFragment;
import com.bribevan.mc.activity.fragment.GoldFragment;
import com.bribevan.mc.activity.fragment.LiveFragment;
import com.bribevan.mc.activity.fragment.QuickFragment;
import com.bribevan.mc.activity.fragment.RemarkFragment;
import com.bribevan.mc.activity.fragment.StarFragment;
import com.bribevan.mc.activity.fragment.VideoFragment;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.bean.Channel_List;
import com.bribevan.mc.http.RequestByHttpPost;
import com.bribevan.mc.utils.ShowDialog;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Comment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 奥运界面
 * 
 */
public class NewPlayActivity extends BaseMainActivity implements
		View.OnClickListener {
	/**
	 * Filled by function() from the downloaded channel list, while the tab row itself is built
	 * from itemArrayList.
	 */
	private List<Channel_List> itemArrayList2 = new ArrayList<Channel_List>();
	private RadioGroup aoyun_item;
	private TextView comment_numCount;
	private ViewPager viewPager2;
	private ArrayList<Fragment> fragList;
	private ConnectionChangeReceiver myReceiver;
	private MyFragmentAdapter adapter;
	private HorizontalScrollView scrollView;
	private Animation rotateLeft;
	private ImageView returnto;// 退出按钮
	private ImageView chinanews;
	private RelativeLayout all_new;
	private int width;
	private RelativeLayout showEmptyList;// 没网络时显示的提示
	/**
	 * Tab titles, which the handler fills with eight fixed entries only while the list holds fewer
	 * than eight.
	 */
	List<String> itemArrayList = new ArrayList<String>();
	public View commentLayout = null, commentLayout_lay = null,
			cancelComment = null;// 评论内容布局
	public Button submitLayout = null;// 提交按钮
	public EditText commentContent = null;// 评论内容
	/**
	 * Sent as the newsid field, and an empty string stops submission with a failure toast before
	 * any request is made.
	 */
	public String bbsId = null;// 新闻ID
	/**
	 * Created lazily by showProgressDialog and set back to null by commentHandler once the reply
	 * arrives.
	 */
	public CustomProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_play);

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		myReceiver = new ConnectionChangeReceiver();
		// Registered here and unregistered in onDestroy, and while it is registered a connected
		// broadcast runs init() again.
		registerReceiver(myReceiver, filter); // 注册广播接收器
		all_new = (RelativeLayout) findViewById(R.id.all_new);
		returnto = (ImageView) findViewById(R.id.returnto);
		returnto.setOnClickListener(this);
		scrollView = (HorizontalScrollView) findViewById(R.id.horizontal);
		chinanews = (ImageView) findViewById(R.id.chinanews);
		aoyun_item = (RadioGroup) findViewById(R.id.aoyun_item);
		viewPager2 = (ViewPager) findViewById(R.id.viewPager2);
		showEmptyList = (RelativeLayout) findViewById(R.id.showEmptyList);
		// Without a connection nothing below is set up: the tab row stays empty and the
		// empty-state view stays visible until the receiver reports a connection.
		if (Utils.checkInternetConnect(getApplicationContext())) {
			showEmptyList.setVisibility(View.GONE);
			// The message is queued and handled later on the main looper, after init() below has
			// finished.
			handler.sendEmptyMessage(0);
			init();// 初始化界面
		} else {
			showEmptyList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume and cleared only in onDestroy, so after the first resume they stay
		// true for the life of the activity.
		MyApp.isAyRefresh = true;
		myApp.isAyPic = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myReceiver);
		MyApp.isAyRefresh = false;
		myApp.isAyPic = false;
		myApp.isSaishiRun = 0;

	}

	@Override
	public void nightMode(boolean nightMode) {

	}

	/**
	 * Repeats the setup from onCreate whenever mobile or Wi-Fi reports connected; a broadcast with
	 * both disconnected changes nothing here, so the empty-state view is not shown again.
	 */
	public class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);// 获取移动数据网络状态
			NetworkInfo wifiNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);// 获取其他方式（主要wifi）网络状态
			// The null checks cover a device without that network type, for which getNetworkInfo
			// returns null.
			if ((mobNetInfo != null && mobNetInfo.isConnected())
					|| (wifiNetInfo != null && wifiNetInfo.isConnected())) {
				showEmptyList.setVisibility(View.GONE);
				handler.sendEmptyMessage(0);
				init();// 初始化界面
			}

		}
	}

	/**
	 * Downloads a JSON object, stores its "channellist" string under the key "ay_channels" through
	 * Utils, parses it into Channel_List items and then asks the handler to rebuild the tabs; the
	 * error, cancel and finish callbacks do nothing, so a failed request leaves itemArrayList2 as
	 * it was.
	 */
	void function() {
		RequestParams params = new RequestParams("http://portal.example/m/part/7/2016/0616/138.json");
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				JSONObject dataJson = JSON.parseObject(result);
				String channellist = dataJson.getString("channellist");
				Utils.saveJsonInfoByChannel(NewPlayActivity.this,
						"ay_channels", channellist);
				itemArrayList2 = JSON.parseArray(channellist, Channel_List.class);
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Built in a field initializer on the main thread, so the no-argument Handler is bound to the
	 * main looper and may touch views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (itemArrayList != null) {
					// A size of eight or more means an earlier message already added the titles,
					// so they are not appended twice.
					if (itemArrayList.size() < 8) {
						itemArrayList.add("速览");
						itemArrayList.add("直播");
						itemArrayList.add("中国队");
						itemArrayList.add("图集");
						itemArrayList.add("视频");
						itemArrayList.add("明星");
						itemArrayList.add("花絮");
						itemArrayList.add("点评");
					}
				}
				// Clearing first lets this message run many times without stacking duplicate
				// buttons.
				aoyun_item.removeAllViews();
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				width = dm.widthPixels;

				for (int i = 0; i < itemArrayList.size(); i++) {
					RadioButton rb = (RadioButton) LayoutInflater.from(
							NewPlayActivity.this).inflate(
							R.layout.radio_button, null);
					// The id equals the index, which initChannelBar and the pager listener use to
					// map a checked button to a page and back.
					rb.setId(i);
					rb.setPadding(18, 5, 18, 5);
					rb.setText(itemArrayList.get(i));
					rb.setTextSize(17);
					rb.setTextColor(getResources().getColor(
							R.color.top_bar_text_o));
					// Only the first button starts checked, with the underline drawable and white
					// text, while the others keep the normal color.
					if (i == 0) {
						rb.setChecked(true);// 默认选中第一个按钮
						rb.setPadding(18, 5, 18, 5);// 设置drawable中线距顶部的距离
						@SuppressWarnings("deprecation")
						Drawable drawable = getResources().getDrawable(
								R.drawable.aytop_bg_line);
						// setCompoundDrawables draws with the bounds already set, so the drawable
						// is sized here to its minimum width and height.
						drawable.setBounds(0, 0,
								drawable.getMinimumWidth(),
								drawable.getMinimumHeight());
						rb.setCompoundDrawables(null, null, null, drawable);
						rb.setTextSize(17);
						rb.setTextColor(Color.parseColor("#ffffff"));//默认选中按钮的文字颜色
					}
					rb.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					rb.setGravity(Gravity.CENTER);
					aoyun_item.addView(rb);
				}

				break;

			}
		}
	};

	/**
	 * Wires the comment box, creates the eight pages and their adapter, and connects the pager to
	 * the tab row; each later call replaces the fragment list and adapter with new ones.
	 */
	void init() {
		commentLayout = findViewById(R.id.commentLayout);
		commentLayout_lay = findViewById(R.id.commentLayout_lay);
		commentContent = (EditText) findViewById(R.id.commentContent);
		comment_numCount = (TextView) findViewById(R.id.comment_numCount);
		commentContent.addTextChangedListener(new TextWatcher() {
			private int maxEditNum = 200;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
																int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
																		int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The count is only displayed: 150 characters show "150/200" with 50 left, and at
				// 210 characters the remaining number reads -10.
				int sum = maxEditNum - s.length();
				comment_numCount.setText(s.length() + "/200 ( 您还能输入" + sum
						+ "个字 ) ");
			}
		});
		submitLayout = (Button) findViewById(R.id.submitBtn);
		submitLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The box is hidden before validation, so even a rejected submit closes it.
				commentLayout.setVisibility(View.GONE);
				String content = commentContent.getText().toString();
				final String userName = MyApp.userName;
				// A null bbsId is not equal to "" and so passes this check.
				if ("".equals(bbsId)) {
					Toast.makeText(NewPlayActivity.this, "评论失败！", Toast.LENGTH_SHORT)
							.show();
				} else if ("".equals(content.trim())) {
					Toast.makeText(NewPlayActivity.this, "请输入评论内容！",
							Toast.LENGTH_SHORT).show();
				} else {
					final List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("newsid", bbsId));
					params.add(new BasicNameValuePair("username", userName));
					params.add(new BasicNameValuePair("content", content));
					params.add(new BasicNameValuePair("commentType", "submit"));
					showProgressDialog("正在提交评论，请稍候...");
					// doPost runs off the main thread, and its result returns through
					// commentHandler, which does all view updates.
					new Thread(new Runnable() {
						@Override
						public void run() {
							List<Comment> list = RequestByHttpPost.doPost(
									MyApp.commentUrl, params);
							// The list travels in msg.obj, and commentHandler reads element 0, so
							// doPost must return a non-empty list.
							Message msg = new Message();
							msg.obj = list;
							commentHandler.sendMessage(msg);
						}
					}).start();
				}
			}
		});
		cancelComment = findViewById(R.id.cancel);
		cancelComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commentLayout.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides the soft keyboard opened by showComment, using the window token of the
				// focused view.
				imm.hideSoftInputFromWindow(NewPlayActivity.this
						.getCurrentFocus().getWindowToken(), 0);    
			}
		});
		// loadFragment must run first, because the adapter is built from fragList.
		loadFragment();
		adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragList);
		viewPager2.setAdapter(adapter);
		initChannelBar();
		chinanews.setOnClickListener(this);
		// Selecting a page checks the matching button; the checked listener then skips
		// setCurrentItem because the pager already shows that index, so the two listeners do not
		// loop.
		viewPager2.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(final int position) {
				if(aoyun_item != null && aoyun_item.getChildAt(position) != null)
					((RadioButton) aoyun_item.getChildAt(position)).setChecked(true);
			}
			@Override
			public void onPageScrollStateChanged(int state) {
				switch (state) {
				case ViewPager.SCROLL_STATE_IDLE:
					break;
				case ViewPager.SCROLL_STATE_DRAGGING:
					break;
				case ViewPager.SCROLL_STATE_SETTLING:
					break;
				}
			}
		});
	}

	/**
	 * Restyles every tab whenever the checked button changes: the checked one gets the underline
	 * and white text and moves the pager to its index, and all others lose the drawable and get
	 * the channel_bg2 background.
	 */
	private void initChannelBar() {
		aoyun_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
						RadioGroup.LayoutParams.WRAP_CONTENT,
						RadioGroup.LayoutParams.WRAP_CONTENT);
				int len = group.getChildCount();
				for (int i = 0; i < len; i++) {
					// When checkedId has no matching child, every index falls into the unchecked
					// branch.
					if (aoyun_item.getChildAt(checkedId) != null
							&& i == checkedId) {
						if (viewPager2.getCurrentItem() != checkedId) {
							viewPager2.setCurrentItem(checkedId);
						}
						RadioButton button = (RadioButton) aoyun_item
								.getChildAt(checkedId);
						button.setLayoutParams(params);
						button.setPadding(18, 5, 18, 5);// 设置drawable中线距顶部的距离
						button.setChecked(true);
						@SuppressWarnings("deprecation")
						Drawable drawable = getResources().getDrawable(
								R.drawable.aytop_bg_line);
						drawable.setBounds(0, 0,
								drawable.getMinimumWidth(),
								drawable.getMinimumHeight());
						button.setCompoundDrawables(null, null, null, drawable);
						button.setTextSize(17);
						button.setTextColor(Color.parseColor("#ffffff"));//频道选中的颜色
						// The target is the left edge of the checked button (or 0 for ids 0 and 1)
						// minus the left edge of button 2, which keeps the selection two slots
						// from the left. For example, with button 5 at 400 px and button 2 at 160
						// px the row scrolls to 240, and for ids 0 and 1 the negative target is
						// clamped to 0 by HorizontalScrollView. At least three buttons must exist.
						scrollView
								.smoothScrollTo(
										(checkedId > 1 ? ((RadioButton) aoyun_item
												.getChildAt(checkedId))
												.getLeft() : 0)
												- ((RadioButton) aoyun_item
														.getChildAt(2))
														.getLeft(), 0);
					} else {
						RadioButton button = (RadioButton) aoyun_item
								.getChildAt(i);
						button.setLayoutParams(params);
						button.setChecked(false);
						button.setPadding(18, 5, 18, 5);// 设置drawable中线距顶部的距离
						button.setBackgroundResource(R.drawable.channel_bg2);
						button.setCompoundDrawables(null, null, null, null);
						button.setTextSize(17);
						button.setTextColor(getResources().getColor(
								R.color.top_bar_text_o));
					}
				}

			}
		});
	}

	/**
	 * The order must match the tab titles, since page i is shown for button i.
	 */
	private void loadFragment() {
		fragList = new ArrayList<Fragment>();
		fragList.add(new QuickFragment());
		fragList.add(new LiveFragment());
		fragList.add(new ChinaFragment());
		fragList.add(new GoldFragment());
		fragList.add(new VideoFragment());
		fragList.add(new StarFragment());
		fragList.add(new FeatureFragment());
		fragList.add(new RemarkFragment());
	}

	/**
	 * Both handled buttons close the screen: the back arrow also plays tran_next_out as the exit
	 * animation, and the logo first sets MyApp.isAyRefresh to false.
	 */
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.returnto:
				finish();
				overridePendingTransition(0, R.anim.tran_next_out);
				break;
			case R.id.chinanews:// 点击logo图标
				MyApp.isAyRefresh = false;
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Handles the worker's result on the main thread: it clears and hides the box, drops the
	 * progress dialog, then reports the outcome from the first Comment.
	 */
	private Handler commentHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			commentContent.setText("");
			commentLayout.setVisibility(View.GONE);
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Setting it to null makes the next showProgressDialog build a fresh dialog with
				// the new message.
				progressDialog = null;
			}

			@SuppressWarnings("unchecked")
			List<Comment> list = (List<Comment>) msg.obj;
			Comment comment = list.get(0);
			String code = comment.getCode();
			String status = comment.getStatus();
			// An empty code means no error code came back, and then status "1" means success; any
			// other code is turned into a message by Utils.checkCode.
			if ("".equals(code)) {// 未返回错误码
				if ("1".equals(status)) {
					Toast.makeText(NewPlayActivity.this, "评论成功！",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(NewPlayActivity.this, "评论失败！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(NewPlayActivity.this, Utils.checkCode(code),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Builds the dialog once and reuses it, so the message is applied only when the dialog is
	 * created. A touch outside does not close it, but a cancel dismisses it.
	 */
	public void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(
					NewPlayActivity.this, MyApp.screenWith);
			progressDialog.setMessage(msg);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					progressDialog.dismiss();
				}
			});
		}
		progressDialog.show();
	}

	public void showComment() {
		// Only a user with non-null loginInfo gets the comment box; anyone else sees ShowDialog
		// instead.
		if (myApp.loginInfo != null) {
			commentLayout.setVisibility(View.VISIBLE);
			if (MyApp.nightMode) {
				commentLayout_lay.setBackgroundColor(Color
						.parseColor("#000000"));
				commentContent.setBackgroundColor(Color.parseColor("#333333"));
			} else {
				commentLayout_lay.setBackgroundColor(Color
						.parseColor("#f8f8f8"));
				commentContent
						.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			// Focuses the input and toggles the soft keyboard so typing can start at once.
			commentContent.requestFocus();
			((InputMethodManager) commentContent.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.toggleSoftInput(0,
							InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			ShowDialog dialog = new ShowDialog(this, R.style.add_dialog);
			dialog.show();
		}
	}
}
