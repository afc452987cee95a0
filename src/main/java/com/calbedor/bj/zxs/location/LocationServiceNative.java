/*
 * Implements ILocationService on the platform LocationManager and Geocoder. The constructor picks
 * a provider by criteria; start() requests updates and arms a timeout, and stop() undoes all of
 * it. A fix is accepted only while a listener is set and no earlier fix is still being resolved.
 * An accepted fix is reverse-geocoded on an RxJava io thread and delivered to the listener on the
 * main thread, and every delivery rearms the timeout. If no result arrives in time, the handler
 * reports status -2 and rearms itself.
 */
package com.calbedor.bj.zxs.location;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.api.entity.CNSLocation;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.log.CnsLog;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class LocationServiceNative implements ILocationService {
    private static final String TAG = "LocationService";

    private LocationManager locationManager;
    private String bestProvider;
    private MyLocationListener locationListener;

    /**
     * Timeout in milliseconds: 10 * 1000 = 10000, so a failure is reported after 10 s without a
     * result.
     */
    private int timeoutMillis = 10 * 1000;
    // 超时未获取到位置时回调失败，并重新计时
    Handler timeoutHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // What 1 is the only timeout message; resetTimer runs first, so the failure repeats
            // every 10 s until a result arrives or stop() removes it.
            if (msg.what == 1) {
                resetTimer();
                if (null != listener) {
                    CNSLocation cnsLocation = new CNSLocation();
                    cnsLocation.setStatus(-2);
                    cnsLocation.setErrorMsg("无法获取位置信息");
                    listener.onLocationResult(cnsLocation);
                }

            }
        }
    };

    /**
     * Removing pending what-1 messages before posting keeps at most one timeout queued; each call
     * moves the deadline to now plus timeoutMillis.
     */
    final void resetTimer() {
        CnsLog.e(TAG, "restTimer 重置计时器");
        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessageDelayed(1, timeoutMillis);
    }

    Context context;
    CNSLocationListener listener;

    /**
     * The system service and the provider are resolved once here, so the provider choice is fixed
     * for this object's lifetime.
     */
    public LocationServiceNative(Context context) {
        synchronized (this) {
            this.context = context;
            if (locationManager == null) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                initProvider();
            }
        }
    }

    private void initProvider() {
        //获取可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        for (String p : providers) {
            Log.e(TAG, p);
        }
        //Criteria，Location的辅助类
        //（如配置定位的精准度，获取经度信息等）
        Criteria criteria = new Criteria();
        // These criteria ask for fine accuracy at low power without altitude, bearing or speed;
        // getBestProvider is called with enabledOnly false, so a currently disabled provider can
        // be chosen.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);  //设置较为精准
        criteria.setAltitudeRequired(false);    //设置不需要获取海拔方向数据
        criteria.setBearingRequired(false);     //设置不需要获取方位方向数据
        criteria.setSpeedRequired(false);       //设置不需要获取速度方向数据
        criteria.setPowerRequirement(Criteria.POWER_LOW);  //设置功耗为低功耗

        //get the best provider (GPS or NETWORK);
        bestProvider = locationManager.getBestProvider(criteria, false);

        // One listener instance is reused, so removeUpdates in stop() unregisters the same object
        // that start() registered.
        locationListener = new MyLocationListener();

    }

    @Override
    public void removeListener(CNSLocationListener listener) {
        // Clears the single listener slot whatever listener is passed.
        this.listener=null;
    }

    @Override
    public void setListener(CNSLocationListener listener) {
        // Only one listener is kept; a second call replaces the first.
        this.listener = listener;
    }

    @Override
    public void start() {
        synchronized (this) {
            if (null != locationManager) {
                // Asks for updates at most every 1000 ms and 1.0 m; this overload delivers
                // callbacks on the calling thread's Looper. The timeout is armed right away.
                locationManager.requestLocationUpdates(bestProvider, 1000, 1.0f, locationListener);
                resetTimer();
            }
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            // Undoes start: unregisters updates, drops any running geocode, marks the service idle
            // so a later start accepts fixes, and cancels the timeout.
            if (null != locationManager) {
                locationManager.removeUpdates(locationListener);
            }
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            processing = true;
            if (null != timeoutHandler) {
                timeoutHandler.removeMessages(1);
            }
            CnsLog.e(TAG, "定位停止");
        }
    }

    private Disposable disposable;
    /**
     * True means no fix is being resolved; it is set to false while a geocode runs, so fixes
     * arriving meanwhile are dropped.
     */
    boolean processing = true;

    private class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (null == location) {
                return;
            }
            // Fixes are ignored when no listener is set or a previous fix is still being resolved.
            if (null!=listener&&processing) {
                processing = false;
                // Geocoding runs on the io scheduler, while the result and the listener call
                // happen on the main thread.
                disposable = Observable.<CNSLocation>create(e -> resolveLocation(location, e)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CNSLocation>() {
                    @Override
                    public void accept(CNSLocation location) throws Exception {
                        // Any result, success or failure, pushes the timeout back and then frees
                        // the gate.
                        resetTimer();
                        if (null != listener) {
                            listener.onLocationResult(location);
                        }
                        processing = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors thrown by resolveLocation, such as an IOException from the
                        // geocoder, arrive here and are reported as status -1.
                        resetTimer();
                        if (null != listener) {
                            CNSLocation cnsLocation = new CNSLocation();
                            cnsLocation.setStatus(-1);
                            cnsLocation.setErrorMsg("解析地址位置失败");
                            listener.onLocationResult(cnsLocation);
                        }
                        processing = true;
                    }
                });
            }
        }

        /**
         * Coordinates are saved before geocoding, so they persist even when the address lookup
         * fails or throws.
         */
        private void resolveLocation(Location location, ObservableEmitter<CNSLocation> e) throws Exception {
            double lat = location.getLatitude();
            double lng = location.getLongitude();

            CNSLocation cnsLocation = new CNSLocation();
            cnsLocation.setLat(lat);
            cnsLocation.setLng(lng);

            UserConfigurationUtils.putString(AppApplication.getContext(),
                    "location_lat", lat + "");
            UserConfigurationUtils.putString(AppApplication.getContext(),
                    "location_lon", lng + "");

            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> result;
            // At most one address is requested; getFromLocation can throw IOException, which goes
            // to the error consumer.
            result = geocoder.getFromLocation(lat, lng, 1);
            // A null or empty list yields status -1 with empty province and city, but the
            // coordinates are kept.
            if (null != result && result.size() > 0) {
                String country = result.get(0).getCountryName();
                String province = result.get(0).getAdminArea();
                String city = result.get(0).getLocality();
                String area = result.get(0).getSubLocality();

                cnsLocation.setProvince(province);
                cnsLocation.setCity(city);
                cnsLocation.setStatus(1);
                cnsLocation.setErrorMsg("");
                // Stored as country|province|city|area with no street part; with A, B, C and D the
                // value is "A|B|C|D".
                SharePreferences.saveLocationInfo(AppApplication.getContext(), country + "|" + province + "|" + city + "|" + area );
            } else {
                cnsLocation.setProvince("");
                cnsLocation.setCity("");
                cnsLocation.setStatus(-1);
                cnsLocation.setErrorMsg("解析地址位置失败");
            }

            // Only onNext is emitted, never onComplete, so the Disposable stays active until
            // stop() disposes it.
            e.onNext(cnsLocation);
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Provider changes are only logged; the timeout keeps running, so a disabled provider
            // leads to repeated status -2 results.
            Log.e(TAG, "onProviderDisabled");

        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged");
        }
    }


}
