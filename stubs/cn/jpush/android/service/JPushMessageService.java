// Stand-in for the JPush SDK (cn.jpush), which no registry serves: a plain push service that keeps the
// tags it is given and delivers no message by itself.
// The SDK's callback service; the stand-in reports tag results to JPushMessageReceiver only, so these
// callbacks are not called by it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.JPushMessage;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
