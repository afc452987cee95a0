package com.calbedor.bj.zxs.listener;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashMap;
import java.util.Map;

/**
 * One Baidu location client shared by the screens that ask for the user's city: they register
 * their listener, start, and stop after the first fix.
 */
public class LocationService {

    private final Object lock = new Object();
    private LocationClient client;
    private LocationClientOption defaultOption;
    private boolean started;
    private final Map<BDLocationListener, BDAbstractLocationListener> listeners = new HashMap<>();

    public LocationService(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context.getApplicationContext());
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    public boolean registerListener(final BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        synchronized (lock) {
            if (listeners.containsKey(listener)) {
                return true;
            }
            BDAbstractLocationListener adapter = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    listener.onReceiveLocation(location);
                }
            };
            listeners.put(listener, adapter);
            client.registerLocationListener(adapter);
        }
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        synchronized (lock) {
            BDAbstractLocationListener adapter = listeners.remove(listener);
            if (adapter != null) {
                client.unRegisterLocationListener(adapter);
            }
        }
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        synchronized (lock) {
            if (started) {
                client.stop();
                started = false;
            }
            client.setLocOption(option);
        }
        return true;
    }

    /** Accurate mode, bd09ll coordinates, with the address; one fix every 3 s until stopped. */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
        }
        return defaultOption;
    }

    public void start() {
        synchronized (lock) {
            if (!started) {
                client.start();
                started = true;
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (started) {
                client.stop();
                started = false;
            }
        }
    }
}
