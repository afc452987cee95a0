package com.calbedor.bj.zxs.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the connectivity broadcasts and tells the registered observers when the network
 * comes up (with its type) or goes away.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static NetworkStateReceiver receiver;
    private static NetWorkUtil.NetType lastType;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetWorkUtil.NetType type = NetWorkUtil.getAPNType(context);
        if (type == lastType) {
            return;
        }
        lastType = type;
        List<NetChangeObserver> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        for (NetChangeObserver observer : copy) {
            if (type == NetWorkUtil.NetType.NONE) {
                observer.onNetDisconnected();
            } else {
                observer.onNetChange(type);
            }
        }
    }

    public static synchronized void registerNetworkStateReceiver(Context context) {
        if (receiver != null || context == null) {
            return;
        }
        lastType = NetWorkUtil.getAPNType(context);
        receiver = new NetworkStateReceiver();
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregisterNetworkStateReceiver(Context context) {
        if (receiver == null || context == null) {
            return;
        }
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // was not registered with this context
        }
        receiver = null;
    }

    public static void registerObserver(NetChangeObserver observer) {
        synchronized (observers) {
            if (observer != null && !observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public static void removeObserver(NetChangeObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }
}
