/*
 * Shows the messages from one sender, chosen by the "friendloginid" extra, as a list. onCreate
 * wires the header buttons, sets up the shared image loader and then calls getMessageData.
 * getMessageData fetches the messages on a worker thread and posts the parsed result to myHandler
 * on the UI thread. On result code "0" the handler fills the list through MyAdapter, which
 * reverses the rows and shortens each time. A login error opens a non-cancelable dialog that leads
 * to the login screen, and any other code shows a toast.
 */
package com.bribevan.mc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.DateUtils;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.MessageInfo_New;
import com.bribevan.mc.xmlparser.Message_New;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CenterMessageDetailActivity extends BaseActivity {
	// 定义内部变量

	private ListView listView;

	private MyAdapter myAdapter;

	private HashMap<String, String> para;

	private ImageView noMsg;

	private ImageButton returnBtn;

	private ImageButton infoBtn;
	
	private TextView title;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions options; // 一个获取网络图像的配置项


	/**
	 * Sender id read from the launching Intent; it chooses the header title and is sent as a
	 * request parameter, so onCreate must set it before getMessageData runs.
	 */
	private String friendloginid = "";
	
	/**
	 * Holds the header title for the two known senders and stays empty for any other sender; the
	 * info button passes it on as "name".
	 */
	private String tempTitle = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_message_detail);
		Intent intent = getIntent();
		friendloginid = intent.getStringExtra("friendloginid");
		title = (TextView)findViewById(R.id.center_message_detail_title);
		// Only these two ids get a fixed title; for any other id the layout's own title text is
		// kept.
		if("systemManger".equals(friendloginid)){
			tempTitle = "中新网APP系统消息";
			title.setText(tempTitle);
		}else if("activeManger".equals(friendloginid)){
			tempTitle = "中新网APP活动消息";
			title.setText(tempTitle);
		}
		myApp = (MyApp) getApplication();
		returnBtn = (ImageButton) findViewById(R.id.ib_center_message_detail_returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CenterMessageDetailActivity.this.finish();
			}
		});
		
		infoBtn = (ImageButton) findViewById(R.id.ib_center_message_detail_more);
		infoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(CenterMessageDetailActivity.this, MessageInfoActivity.class);
				intent.putExtra("name", tempTitle);
				startActivity(intent);
				overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
			}
		});

		listView = (ListView) findViewById(R.id.lv_center_message_detail_list);

		// 创建ImageLoader
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// 初始化options
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.message_ico).cacheInMemory().cacheOnDisc().build();

		// Called last so the list view, image options and sender id are all ready before a result
		// can reach the handler.
		getMessageData();

	}

	/**
	 * Builds the request parameters from the common set plus the sender id, shows a progress
	 * dialog and runs the request on a new thread so the network call does not block the UI
	 * thread; the result, which may be null, reaches myHandler as Message.obj.
	 */
	private void getMessageData() {
		para = Utils.getCommonParam(myApp);
		para.put("friendloginid", friendloginid);

		showProgressDialog(getString(R.string.loadDataMsg));
		new Thread() {
			public void run() {
				MessageInfo_New msg = ParseJSONService.getMsgNewJsonResult(MyApp.getUserMsgUrl_New, para, myApp);
				Message m = new Message();
				m.obj = msg;
				myHandler.sendMessage(m);
			};
		}.start();
	}

	/**
	 * Created together with the activity on the main thread, so handleMessage runs there and may
	 * touch views; it always closes the progress dialog first, and a null result ends with nothing
	 * else shown.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			MessageInfo_New info = (MessageInfo_New) msg.obj;
			if (info != null) {
				if ("0".equals(info.getResultCode())) {
					// 显示消息列表
					myAdapter = new MyAdapter(CenterMessageDetailActivity.this, info.getMsgInfo());
					listView.setAdapter(myAdapter);

					myAdapter.notifyDataSetChanged();

					// Wraps the result code and message as JSON with the keys "resultcode" and
					// "message", passes it to ParseJSONService on another thread and stores the
					// MyApp it returns back into myApp.
					try {
						JSONObject json = new JSONObject();
						String responseCode = info.getResultCode();
						String message = info.getErrMsg();

						json.put("resultcode", responseCode);
						json.put("message", message);
						final String result = json.toString();

						new Thread() {
							public void run() {
								myApp = ParseJSONService.getJsonResultMyApp(result, myApp, true);
							}
						}.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if ("ERROR.LOGIN.0001".equals(info.getResultCode())) { // ERROR.LOGIN.0001
					showAlertDialog(info.getErrMsg());
				} else {
					Toast.makeText(getApplicationContext(), info.getErrMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	/*
	 * ViewHolder对象，优化了listview的加载方式
	 * 
	 */
	class ViewHolder {
		private TextView msg;

		private ImageView icon;

		private TextView time;
	}

	/**
	 * MyAdapter类是个数组控制类。作用是把数据填充listview.
	 * 
	 */
	class MyAdapter extends BaseAdapter {
		Context context; // 运行上下文

		LayoutInflater mInflater; // 界面构造器

		List<Message_New> msgList;

		/**
		 * Reverses the given list in place, so rows appear in the opposite order to the server's
		 * and the caller's list is changed as well; a null list is kept and gives zero rows.
		 */
		public MyAdapter(Context context, List<Message_New> list) {
			msgList = list;
			if (msgList != null) {
				Collections.reverse(msgList);
			}
			this.context = context;
			// 界面的载入动作，可由LayoutInflater.from(context)取得LayoutInflater对象，
			// 使用layoutinflater的inflate（）方法即可将界面描述档（定义在xml的控件）真正实例化。
			this.mInflater = LayoutInflater.from(context);
		}

		/**
		 * A null list counts as empty, so the list never calls getItem or getView for it.
		 */
		public int getCount() {
			if (msgList == null) {
				return 0;
			}
			return msgList.size(); // 返回数组的长度
		}

		// 获取当前数据对象
		public Object getItem(int location) {
			return msgList.get(location);
		}

		// 获取数据ID
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			 Message_New msg = msgList.get(position);

			String message = msg.getMsg();
			// 去掉秒；当天的消息只显示时间
			String time = msg.getCreateTime().substring(0,msg.getCreateTime().lastIndexOf(":"));
			String currentDate = DateUtils.getDate();
			// For today's messages only the part after the first space is kept, so "D 10:15"
			// becomes "10:15"; older messages keep their date.
			if(time.startsWith(currentDate))
			{
				time = time.split(" ")[1];
			}
			
			if (message != null)
			{
				message.trim().length();
			}

			ViewHolder holder = null;

			// Inflates a new row only when no recycled view is given, and caches its views in a
			// ViewHolder tag so later calls skip findViewById.
			if (convertView == null) {

				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.center_message_detail_item, null);
				holder.msg = (TextView) convertView.findViewById(R.id.tv_center_message_detail_msg);
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_center_message_detail_icon);
				holder.time = (TextView) convertView.findViewById(R.id.tv_center_message_detail_time);

				convertView.setTag(holder);

				convertView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					}

				});
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Runs on every call, recycled rows included, so a reused row shows the current
			// message's icon; the stub icon is shown until the image loads.
			imageLoader.displayImage(msg.getIcon(), holder.icon, options);
			// 给数据加载到试图l
			holder.msg.setText(message);
			holder.time.setText(time);

			return convertView;
		}

	}

	/**
	 * Non-cancelable, so the only way out is the re-login button, which records the last activity
	 * name, clears the stored login info, opens the login screen and finishes this activity.
	 */
	private void showAlertDialog(String msg) {
		new AlertDialog.Builder(CenterMessageDetailActivity.this).setTitle("下线通知").setMessage(msg)

		.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				MyApp.lastActivityName = "CenterMessageNewActivity";
				myApp.loginInfo = null;
				Intent intent = new Intent(CenterMessageDetailActivity.this, CenterLoginActivity.class);
				startActivity(intent);
				CenterMessageDetailActivity.this.finish();
			}
		})

		.setCancelable(false).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
