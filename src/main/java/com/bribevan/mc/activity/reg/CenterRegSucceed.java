/*
 * Final registration screen. Each of its three buttons first checks connectivity, then finishes
 * every activity collected in MyApp.cacheStepList and drops the shared registration parameters. It
 * then opens the user-info editor or an event page taken from myApp.eventListCache. An error
 * message passed in the intent is shown as a toast on creation, and the Back key is swallowed so
 * the user leaves through a button.
 */
package com.bribevan.mc.activity.reg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.CenterEditUserInfoActivity;
import com.bribevan.mc.activity.EventDetail;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.Utils;

/**
 * 描述：注册成功界面
 * 
 */
public class CenterRegSucceed extends BaseActivity {
	private Button go2MyinfoBtn;
	private Button go2InvitePeople;
	private Button go2Invited;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_reg_succeed);
		init();

		// Only a non-blank errorMsg extra is shown; a missing or whitespace-only value is ignored.
		String errorMsg = this.getIntent().getStringExtra("errorMsg");
		if (errorMsg != null && errorMsg.trim().length() > 0) {
			Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}

	private void init() {
		go2MyinfoBtn = (Button) this.findViewById(R.id.btn_reg_succeed_goto_myinfo);
		go2MyinfoBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				boolean isConnected = Utils.checkInternetConnect(getApplicationContext());
				if (!isConnected) {
					Toast.makeText(getApplicationContext(), "亲！网络不给力呦！", Toast.LENGTH_SHORT).show();
					return;
				}
				// The earlier registration screens are finished before navigating, whether or not
				// the user is logged in. When not logged in, this screen simply closes.
				clearRegCache();
				if(isLogin()){
					Intent intent = new Intent(CenterRegSucceed.this,CenterEditUserInfoActivity.class);
					startActivity(intent);
				}
				CenterRegSucceed.this.finish();
			}
		});
		go2InvitePeople = (Button) this.findViewById(R.id.btn_reg_succeed_invit_friends);
		go2InvitePeople.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				boolean isConnected = Utils.checkInternetConnect(getApplicationContext());
				if (!isConnected) {
					Toast.makeText(getApplicationContext(), "亲！网络不给力呦！", Toast.LENGTH_SHORT).show();
					return;
				}
				clearRegCache();
				if (myApp.eventListCache == null) {
					showCustomDialog(CenterRegSucceed.this, "亲！网络不给力呀！");
				} else {
					// Invite uses the event at index 1 and accept-invitation the one at index 2,
					// so they need at least 2 or 3 cached entries. Otherwise the network dialog is
					// shown and this screen stays open.
					if (myApp.eventListCache.size() > 1) {
						Intent intent = new Intent(CenterRegSucceed.this,EventDetail.class);
						String[] eventDetail = { myApp.eventListCache.get(1).getUrl()};
						intent.putExtra("eventDetail", eventDetail);
						startActivity(intent);
						CenterRegSucceed.this.finish();
					} else {
						showCustomDialog(CenterRegSucceed.this, "亲！网络不给力呀！");
					}	
				}
			}
		});
		go2Invited = (Button) this.findViewById(R.id.btn_reg_succeed_accept_invitation);
		go2Invited.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				boolean isConnected = Utils.checkInternetConnect(getApplicationContext());
				if (!isConnected) {
					Toast.makeText(getApplicationContext(), "亲！网络不给力呦！", Toast.LENGTH_SHORT).show();
					return;
				}
				clearRegCache();
				if (myApp.eventListCache == null) {
					showCustomDialog(CenterRegSucceed.this, "亲！网络不给力呀！");
				} else {
					if (myApp.eventListCache.size() > 2) {
						Intent intent = new Intent(CenterRegSucceed.this,EventDetail.class);
						String[] eventDetail = { myApp.eventListCache.get(2).getUrl()};
						intent.putExtra("eventDetail", eventDetail);
						startActivity(intent);
						CenterRegSucceed.this.finish();
					} else {
						showCustomDialog(CenterRegSucceed.this, "亲！网络不给力呀！");
					}	
				}
			}
		});
	}
	/**
	 * 清空缓存注册流程所有的Actiivity
	 */
	protected void clearRegCache(){
		// The parameter map is cleared only inside this branch, so if the step list is already
		// null the map is left as it is.
		if(MyApp.cacheStepList !=null ){
			// Each cached step is finished before the list is dropped, so none of the earlier
			// registration screens stays on the back stack.
			for (Activity activity : MyApp.cacheStepList) {
				activity.finish();
			}
			MyApp.cacheStepList.clear();
			MyApp.cacheStepList = null;
	
			if (MyApp.regParamMap != null) {
				MyApp.regParamMap.clear();
				MyApp.regParamMap = null;
			}
		}else{
			return;
		}
	}
	
	private boolean isLogin(){
		// Counts as logged in only when both the login info and its user info are present.
		if((myApp.loginInfo != null)&&myApp.loginInfo.getUserInfo() !=null){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 重写onKeyDown方法：
	 * keyCode:点击Back键(keyCode=4)时拦截，不做处理，其余按键交给父类
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		// Returning true marks Back as handled, so the Back key cannot close this screen.
		case KeyEvent.KEYCODE_BACK:
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}
}
