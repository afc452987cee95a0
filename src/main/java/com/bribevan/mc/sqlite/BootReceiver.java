package com.bribevan.mc.sqlite;

import com.bribevan.mc.push.PushService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Matches four actions: boot completed, user unlock, "com.bribevan.mc.Pushservice_destory" and
 * "com.bribevan.mc.clock". Any other action is ignored.
 */
public class BootReceiver extends BroadcastReceiver {

	public BootReceiver() {}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) { //机器重启
			new Intent(context,PushService.class);
		}else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) { //用户解锁
			new Intent(context,PushService.class);
		}else if("com.bribevan.mc.Pushservice_destory".equals(intent.getAction())){ //service关闭
			Intent pintent = new Intent(context,PushService.class);
		}else if("com.bribevan.mc.clock".equals(intent.getAction())){ //推送定时器
			Intent pushIntent = new Intent(context,PushService.class);
		}
	}
}
