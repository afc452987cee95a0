/*
 * Lists the user's message threads, one row per sender, and opens CenterMessageDetailActivity for
 * the row that is tapped. onCreate wires the back button, sets up the image loader and calls
 * getMessageData. getMessageData fetches the list on a worker thread and hands the parsed result
 * to myHandler on the UI thread. Result code "0" fills the list and shows the noMsg image when it
 * is empty. A login error opens a non-cancelable re-login dialog, and any other code shows a
 * toast.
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
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.MessageInfo_New;
import com.bribevan.mc.xmlparser.Message_New;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CenterMessageNewActivity extends BaseActivity {
	// 定义内部变量
	private MyApp myApp;

	private ListView listView;

	private MyAdapter myAdapter;

	private HashMap<String, String> para;

	private ImageView noMsg;

	private ImageButton returnBtn;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions options; // 一个获取网络图像的配置项

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_message_new);

		myApp = (MyApp) getApplication();
		returnBtn = (ImageButton) findViewById(R.id.ib_center_message_returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CenterMessageNewActivity.this.finish();
			}
		});

		listView = (ListView) findViewById(R.id.lv_center_message_list);
		// Becomes the list's empty view once data arrives, so it shows whenever the adapter
		// reports no rows.
		noMsg = (ImageView) findViewById(R.id.noMsg);

		// 创建ImageLoader
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// 初始化options
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.message_ico).cacheInMemory().cacheOnDisc().build();

		getMessageData();

	}

	/**
	 * Sends only the common parameters; the request runs on a new thread, and its result, which
	 * may be null, goes to myHandler as Message.obj.
	 */
	private void getMessageData() {
		para = Utils.getCommonParam(myApp);
		
		showProgressDialog(getString(R.string.loadDataMsg));
		new Thread() {
			public void run() {
				MessageInfo_New msg = ParseJSONService.getMsgNewJsonResult(MyApp.getMsgUrl_New, para, myApp);
				Message m = new Message();
				m.obj = msg;
				myHandler.sendMessage(m);
			};
		}.start();
	}

	/**
	 * Bound to the main thread because it is created with the activity, so views can be updated
	 * here; the progress dialog is closed whatever the result.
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
					myAdapter = new MyAdapter(CenterMessageNewActivity.this, info.getMsgInfo());
					listView.setAdapter(myAdapter);
					// A null or empty list gives a count of zero, which hides the rows and shows
					// noMsg.
					listView.setEmptyView(noMsg);
					myAdapter.notifyDataSetChanged();

					// Passes the result code and message, wrapped as JSON with the keys
					// "resultcode" and "message", to ParseJSONService on a separate thread and
					// keeps the MyApp it returns.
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

	}

	/**
	 * MyAdapter类是个数组控制类。作用是把数据填充listview.
	 * 
	 */
	class MyAdapter extends BaseAdapter {
		Context context; // 运行上下文
		/**
		 * Scratch value that each getView call rewrites; it changes as other rows are bound, so
		 * click listeners use a final copy instead.
		 */
		private String message;
		LayoutInflater mInflater; // 界面构造器

		List<Message_New> msgList;

		public MyAdapter(Context context, List<Message_New> list) {
			msgList = list;
			this.context = context;
			// 界面的载入动作，可由LayoutInflater.from(context)取得LayoutInflater对象，
			// 使用layoutinflater的inflate（）方法即可将界面描述档（定义在xml的控件）真正实例化。
			this.mInflater = LayoutInflater.from(context);
		}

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
			final Message_New msg = msgList.get(position);

			// 无标题时按发送方显示默认名称
			message = msg.getTitle();
			// A missing or blank title falls back to a fixed name for the two known sender ids and
			// otherwise to the sender's getLogind value; for example, an empty title from
			// "systemManger" shows the system-message name.
			if(message == null || message.trim().length() <=0){
				if("systemManger".equals(msg.getFriendloginid())){
					message = "中新网APP系统消息";
				}else if("activeManger".equals(msg.getFriendloginid())){
					message = "中新网APP活动消息";
				}else{
					message = msg.getLogind();
				}
			}
			ViewHolder holder = null;

			// Inflates only when no recycled row is given, and keeps the found views in a
			// ViewHolder tag for reuse.
			if (convertView == null) {

				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.center_message_item_new, null);
				holder.msg = (TextView) convertView.findViewById(R.id.tv_center_message_item_title);
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_center_message_item_icon);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			imageLoader.displayImage(msg.getIcon(), holder.icon, options);

			// Copies the row's title into a final local, because the listener runs later, when the
			// shared message field may hold another row's text.
			final String itemTitle = message;
			// Set on every call, not only on inflation, so a recycled row opens the sender it now
			// shows and not the one it was first built for.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent intent = new Intent(CenterMessageNewActivity.this,CenterMessageDetailActivity.class);
					intent.putExtra("title", itemTitle);
					intent.putExtra("friendloginid", msg.getFriendloginid());
					startActivity(intent);
					overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);

				}

			});
			// 给数据加载到试图l
			holder.msg.setText(message);

			return convertView;
		}

	}

	/**
	 * Non-cancelable, so the user must press re-login, which records this activity's name, clears
	 * the stored login info, opens the login screen and finishes this activity.
	 */
	private void showAlertDialog(String msg) {
		new AlertDialog.Builder(CenterMessageNewActivity.this).setTitle("下线通知").setMessage(msg)

		.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				MyApp.lastActivityName = "CenterMessageNewActivity";
				myApp.loginInfo = null;
				Intent intent = new Intent(CenterMessageNewActivity.this, CenterLoginActivity.class);
				startActivity(intent);
				CenterMessageNewActivity.this.finish();
			}
		})

		.setCancelable(false).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
