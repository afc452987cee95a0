/*
 * Shows the user's messages by fetching them on a background thread from MyApp.getMsgUrl and
 * handing the result to myHandler on the main thread. On success, MyAdapter fills the ListView,
 * and noMsg shows when the list is empty. Result "ERROR.LOGIN.0001" opens a non-cancelable logout
 * dialog; its button clears myApp.loginInfo and opens CenterLoginActivity. Other errors are
 * toasted.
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
import com.bribevan.mc.xmlparser.MessageInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CenterMessageActivity extends BaseActivity {
	private ImageButton returnBtn;
	private ListView listView;
	private MyAdapter myAdapter;
	private MyApp myApp;
	private HashMap<String, String> para;
	private ImageView noMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_message);
		myApp = (MyApp) getApplication();
		returnBtn = (ImageButton) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}

		});

		listView = (ListView) findViewById(R.id.listView);
		noMsg = (ImageView) findViewById(R.id.noMsg);
		getMessageData();
	}

	private void getMessageData() {
		para = Utils.getCommonParam(myApp);
		showProgressDialog(getString(R.string.loadDataMsg));
		new Thread() {
			public void run() {
				// info may be null, in which case the handler only closes the progress dialog.
				MessageInfo info = ParseJSONService.getMsgJsonResult(MyApp.getMsgUrl, para, myApp);
				Message msg = new Message();
				msg.obj = info;
				myHandler.sendMessage(msg);
			};
		}.start();
	}

	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			MessageInfo infos = (MessageInfo) msg.obj;
			if (infos != null) {
				if ("0".equals(infos.getResultCode())) {
					myAdapter = new MyAdapter(CenterMessageActivity.this, infos.getMsgInfo());
					listView.setAdapter(myAdapter);
					// The empty view appears whenever getCount returns 0, including when the
					// message list is null.
					listView.setEmptyView(noMsg);
					myAdapter.notifyDataSetChanged();
					// After success, the result code and message are wrapped as JSON and passed to
					// getJsonResultMyApp on another thread; its return value replaces the myApp
					// field.
					try{
						JSONObject json=new JSONObject();
						final String result,resultCode,message;
						resultCode=infos.getResultCode();
						message=infos.getErrMsg();
						json.put("resultcode",resultCode);
						json.put("message",message);
						result=json.toString();
						new Thread(){
							public void run() {
								myApp=ParseJSONService.getJsonResultMyApp(result, myApp, true);
							};
						}.start();
					}catch(Exception e){e.printStackTrace();}
				} else {
					if ("ERROR.LOGIN.0001".equals(infos.getResultCode())) {
						showAlertDialog(infos.getErrMsg());
					} else {
						Toast.makeText(getApplicationContext(), infos.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	};

	/**
	 * getCount treats a null list as empty, so getItem and getView are only asked for positions
	 * inside a non-null list.
	 */
	class MyAdapter extends BaseAdapter {

		Context context;
		List<com.bribevan.mc.xmlparser.Message> msgList;
		LayoutInflater mInflater;

		public MyAdapter(Context ctx, List<com.bribevan.mc.xmlparser.Message> msgList) {
			this.msgList = msgList;
			this.context = ctx;
			mInflater = LayoutInflater.from(ctx);

		}

		@Override
		public int getCount() {
			return msgList == null ? 0 : msgList.size();
		}

		@Override
		public Object getItem(int location) {
			return msgList.get(location);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;

			com.bribevan.mc.xmlparser.Message msgInfo = msgList.get(position);
			String message, date;
			message = msgInfo.getMsg();
			date = msgInfo.getCreateTime();

			// Rows are recycled: a view is inflated only when none is offered, and the holder kept
			// in its tag avoids repeated findViewById calls.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.center_message_item, null);
				holder.msg = (TextView) convertView.findViewById(R.id.msg);
				holder.date = (TextView) convertView.findViewById(R.id.date);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.msg.setText(message);
			holder.date.setText(date);
			return convertView;
		}
	}

	class ViewHolder {

		private TextView msg;
		private TextView date;
	}

	private void showAlertDialog(String errorMsg) {
		new AlertDialog.Builder(CenterMessageActivity.this).setTitle("下线通知").setMessage(errorMsg)
				.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int i) {
						// The marker tells CenterLoginActivity's back button to open
						// AMainActivity_new, because this screen finishes right after starting
						// login.
						MyApp.lastActivityName="CenterMessageActivity";
						myApp.loginInfo = null;
						Intent intent = new Intent(CenterMessageActivity.this, CenterLoginActivity.class);
						startActivity(intent);
						finish();
					}
				})
				.setCancelable(false).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
