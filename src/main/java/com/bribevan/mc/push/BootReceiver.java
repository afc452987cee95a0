/*
 * Responds to boot completed, user present and two app-specific actions by building an Intent
 * aimed at PushService, which stays local to that branch. Any other action does nothing.
 */
package com.bribevan.mc.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
			Intent i = new Intent(context, PushService.class);//定义一个Intent
		}else if(Intent.ACTION_USER_PRESENT.equals(intent.getAction())){
			Intent i = new Intent(context, PushService.class);//定义一个Intent
		}else if("com.bribevan.mc.Pushservice_destory".equals(intent.getAction())){
			Intent i = new Intent(context, PushService.class);//定义一个Intent
		}else if("com.bribevan.mc.clock".equals(intent.getAction())){
			Intent i = new Intent(context, PushService.class);//定义一个Intent
		}
	}
}
