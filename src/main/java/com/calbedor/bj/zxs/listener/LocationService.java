package com.calbedor.bj.zxs.listener;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * One Baidu location client shared by the screens that ask for the user's city: they register
 * their listener, start, and stop after the first fix. The client reports to this service, which
 * hands each result to the listeners registered at that moment.
 */
public class LocationService {

    private final Object lock = new Object();
    private final LocationClient client;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption defaultOption;
    private boolean started;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
        client.setLocOption(getDefaultLocationClientOption());
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                List<BDLocationListener> current;
                synchronized (lock) {
                    current = new ArrayList<>(listeners);
                }
                for (BDLocationListener listener : current) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        synchronized (lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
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
