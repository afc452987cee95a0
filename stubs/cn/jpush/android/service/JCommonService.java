// Stand-in for the JPush SDK (cn.jpush), which no registry serves: a plain push service that keeps the
// tags it is given and delivers no message by itself.
// The SDK's long-lived service that an app subclasses: does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
