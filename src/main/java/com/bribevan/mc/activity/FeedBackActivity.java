/*
 * Collects a contact string and feedback text, sends them to the feedback URL on a background
 * thread, and reports the server's reply on the UI thread. onCreate wires the back and submit
 * buttons and prefills the contact field from the logged-in user's phone number, falling back to
 * the mail address. Submitting checks both fields, adds them to the common request parameters,
 * shows a spinner and starts a thread whose reply string is posted to myHandler. myHandler
 * dismisses the spinner and turns the reply code into a toast. night() recolours the views that
 * onCreate looks up.
 */
package com.bribevan.mc.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.Utils;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity {

	private TextView title;
	private View feedBackLayout;
	private View feedBackDivider;

	private EditText contact;
	private EditText et_content;
	private TextView submit;

	private ImageButton fanhuibtn;

	private MyApp myApp;
	private ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feed_back);
		myApp = (MyApp) getApplication();
		title = (TextView) findViewById(R.id.feedback_title);
		feedBackLayout = findViewById(R.id.feedback_layout);
		feedBackDivider = findViewById(R.id.feedback_divider);
		fanhuibtn = (ImageButton) findViewById(R.id.szimagebtn0_02);
		fanhuibtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FeedBackActivity.this.finish();
				// Passing 0 as the enter animation means the screen underneath appears without
				// animation while this one plays tran_next_out.
				FeedBackActivity.this.overridePendingTransition(0, R.anim.tran_next_out);
			}
		});
		contact = (EditText)findViewById(R.id.et_feedback_contact);
		// Prefill order: a non-empty phone number wins, otherwise a non-empty mail address; for
		// example, phone "" and mail set gives the mail address, and with neither the field stays
		// empty for the user to fill.
		if(myApp.loginInfo!=null&&myApp.loginInfo.getUserInfo()!=null){
			if(myApp.loginInfo.getUserInfo().getPhoneNum()!=null&&!"".equals(myApp.loginInfo.getUserInfo().getPhoneNum())){
				contact.setText(myApp.loginInfo.getUserInfo().getPhoneNum());
			}else if(myApp.loginInfo.getUserInfo().getMailAddress()!=null&&!"".equals(myApp.loginInfo.getUserInfo().getMailAddress())){
				contact.setText(myApp.loginInfo.getUserInfo().getMailAddress());
			}
		}
		
		et_content = (EditText)findViewById(R.id.et_feedback_content);
		
		submit = (TextView) findViewById(R.id.szimagebtn0_02tj);// 提交按钮
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The keyboard is hidden before validation, so it is already gone when a toast or
				// the spinner appears.
				if (isShowKeyBoard()) {
					InputMethodManager imm = (InputMethodManager) FeedBackActivity.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					// InputMethodManager.HIDE_NOT_ALWAYS
					imm.hideSoftInputFromWindow(
							FeedBackActivity.this.getCurrentFocus()
									.getWindowToken(), 2);
				}
				final String contactText = contact.getText().toString();
				final String content = et_content.getText().toString();
				// Contact is checked before content, so with both fields empty only the contact
				// toast is shown and nothing is sent.
				if(contactText==null||"".equals(contactText)){
					Toast.makeText(getApplicationContext(), "请输入联系方式！", Toast.LENGTH_SHORT).show();
				}else if(content==null||"".equals(content)){
					Toast.makeText(getApplicationContext(), "请输入反馈内容！", Toast.LENGTH_SHORT).show();
				}else{
					// The feedback fields are put after the common parameters are copied in, so
					// any same-named key from the common map is overwritten.
					final HashMap<String, String> params = Utils.getCommonParam(myApp);
					params.put("message", content);
					params.put("f_catid", "2");
					params.put("contactName", contactText);//联系方式
					params.put("sourceid", "9");
					// The spinner is shown before the thread starts, so it exists by the time
					// myHandler calls dismiss on it.
					showProgressDialog("正在提交评论，请稍候...");
					new Thread(){
						public void run() {
							// The HTTP call runs off the main thread; its result string is the
							// only value handed back, through Message.obj.
							String result = RequestByHttpGet.doGet2(MyApp.fbUrl, params);
							Message msg = new Message();
							msg.obj = result;
							myHandler.sendMessage(msg);
						};
					}.start();
				}

			}
		});
	}
	private boolean isShowKeyBoard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
		return isOpen;
	}
	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * views. Reply "1" means success and closes the screen, "0" means failure, "500" a network
	 * error and "501" a timeout; "1" and "0" are compared after trim, "500" and "501" exactly.
	 */
	Handler  myHandler = new  Handler()  {
		
        public void  handleMessage(Message msg)  {   
             super .handleMessage(msg);
             String result = (String) msg.obj;
             // Dismissed before any branch, so the spinner also goes away for a reply that matches
             // none of the codes.
             progressDialog.dismiss();
             if("1".equals(result.trim())){
            	//"反馈提交成功！
     			Toast.makeText(getApplicationContext(), "反馈提交成功！", Toast.LENGTH_SHORT).show();
     			// Only a success closes the screen; every other reply leaves the typed text in
     			// place for another try.
     			FeedBackActivity.this.finish();
             }else if("500".equals(result)){
     			//"网络异常，请稍后再试！
     			Toast.makeText(getApplicationContext(), "网络异常，请稍后再试！", Toast.LENGTH_SHORT).show();
     		}else if("0".equals(result.trim())){
             	//"反馈提交失败！
     			Toast.makeText(getApplicationContext(), "反馈提交失败！", Toast.LENGTH_SHORT).show();
             }else if("501".equals(result)){
     			Toast.makeText(getApplicationContext(), "请求超时，请稍候再试！", Toast.LENGTH_SHORT).show();
     		}
        } 
   };
   @Override
   public  void showProgressDialog(String msg) {
		// A new dialog is built only when none is showing, so a second call during a submit
		// neither stacks dialogs nor changes the message.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new  ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setIndeterminate( true );
			progressDialog.setMessage(msg);
			// The cancel listener does nothing, so cancelling only hides the spinner; the request
			// thread keeps running and myHandler still handles its reply.
			progressDialog.setOnCancelListener( new  OnCancelListener(){
				@Override
				public  void onCancel(DialogInterface dialog) {
				}
			 });
			 progressDialog.show();
		 }
	 }
	@Override
	protected void onResume() {
		super.onResume();
		// Re-applied on every resume, keeping the screen in portrait.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	@Override
	void night() {
		title.setTextColor( getResources().getColor(
				R.color.title_night));
		feedBackLayout.setBackgroundColor(getResources().getColor(
				R.color.night_mode_background));
		feedBackDivider.setVisibility(	View.GONE);
		contact.setBackgroundDrawable(getResources().getDrawable(R.drawable.feedback_edittext_background_night));
		et_content.setBackgroundDrawable(getResources().getDrawable(R.drawable.feedback_edittext_background_night));
		contact.setHintTextColor(	getResources().getColor(R.color.title_night));
		et_content.setHintTextColor( getResources().getColor(R.color.title_night));
	}
	
}
