package com.bribevan.mc.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service that BootReceiver names for boot, unlock and the push timer. Pushes now come
 * through the push SDK's receivers, so a start of this service has nothing to do and stops it.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
