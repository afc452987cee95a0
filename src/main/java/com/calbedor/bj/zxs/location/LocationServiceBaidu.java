/*
 * Wraps the Baidu LocationClient behind ILocationService. The constructor configures the client
 * once and registers an inner listener, and start and stop drive that client. Each result the
 * client delivers becomes a CNSLocation, which goes to whichever CNSLocationListener is set at
 * that moment. Results that include a city also save their coordinates and a composed address
 * string to preferences. setListener, removeListener and the callback share the listener field, so
 * the callback reads it only when a result arrives.
 */
package com.calbedor.bj.zxs.location;

import android.content.Context;
import android.text.TextUtils;

import com.api.entity.CNSLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.log.CnsLog;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

/**
 * Description：定位服务
 */
public class LocationServiceBaidu implements ILocationService {
    private static final String TAG = "LocationService";
    /*百度验证key*/
    private static final String apiKey = "YOUR_BAIDU_LOCATION_KEY";

    /*百度地图定位客户端*/
    public LocationClient client = null;
    CNSLocationListener listener;
    Context context;
    LocationClientOption option;

    /**
     * Created as a field initializer, so it already exists when the constructor body registers it
     * with the client.
     */
    private BaiDuLocationListener locationListener=new BaiDuLocationListener();

    public LocationServiceBaidu(Context context) {
        // Setup failures are caught and printed, so construction never throws; client stays null
        // if the failure happens before its assignment.
        try {
            synchronized (this) {
                // These are static SDK settings, applied before the client below is built.
                LocationClient.setAgreePrivacy(true);
                LocationClient.setKey(apiKey);
                this.context = context;
                // The client is built on the application context; the context argument is only
                // stored in the field.
                client = new LocationClient(AppApplication.getContext());
                client.setLocOption(getLocationOption());

                client.registerLocationListener(locationListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 客户端参数设置
     * */
    public LocationClientOption getLocationOption(){
        // The option is built lazily and cached, so every later call returns the same instance and
        // any change made to it is shared.
        if(option==null){
            option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // With a 3000 ms span, a started client keeps requesting fixes, and each one arrives
            // in onReceiveLocation until stop is called.
            option.setScanSpan(3000);// 设置发起定位请求的时间间隔，单位毫秒
            //设置是否需要地址信息
            option.setIsNeedAddress(true);
            //设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            //设置是否需要设备方向结果
            option.setNeedDeviceDirect(false);
            //设置是否当GPS有效时按照1S/1次频率输出GPS结果
            option.setLocationNotify(false);
            option.setIgnoreKillProcess(true);
            //设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.SetIgnoreCacheException(false);
            option.setIsNeedAltitude(false);
        }
        return option;
    }

    /**
     * 开始定位
     */
    @Override
    public void start() {
        synchronized (this) {
            client.start();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void stop() {
        synchronized (this) {
            client.stop();
            CnsLog.e(TAG, "定位停止");
        }
    }

    /**
     * 删除定位事件回调函数
     */
    @Override
    public void removeListener(CNSLocationListener listener) {
        // The argument is ignored: whatever listener is currently set is cleared.
        this.listener = null;
    }

    /**
     * 添加定位事件回调函数
     * @param listener
     */
    @Override
    public void setListener(CNSLocationListener listener) {
        this.listener = listener;
    }

    public class BaiDuLocationListener extends BDAbstractLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A new result object is built for every callback, whether it succeeds or fails.
            CNSLocation cnsLocation = new CNSLocation();
            // A null location or a location type of 167 takes the failure branch; any other type
            // goes on to the city check.
            if (location != null && location.getLocType() != 167) {
                CnsLog.d("定位结果回调：成功");
                // A fix without a city name is reported as status -1 and saves nothing to
                // preferences.
                if(!TextUtils.isEmpty(location.getCity())) {
                    cnsLocation.setLat(location.getLatitude());
                    cnsLocation.setLng(location.getLongitude());
                    cnsLocation.setProvince(location.getProvince());
                    cnsLocation.setCity(location.getCity());
                    cnsLocation.setStatus(1);
                    // Coordinates are saved as strings by concatenation, so latitude 39.9 is
                    // stored as "39.9".
                    UserConfigurationUtils.putString(AppApplication.getContext(), "location_lat", location.getLatitude() + "");
                    UserConfigurationUtils.putString(AppApplication.getContext(), "location_lon", location.getLongitude() + "");
                    // The stored format is country|province|city|district,street, for example
                    // "A|B|C|D,E"; a null part is written as "null" by string concatenation.
                    SharePreferences.saveLocationAddress(AppApplication.getContext(), location.getCountry() + "|" + location.getProvince() + "|" + location.getCity() + "|" + location.getDistrict() + "," + location.getStreet());
                }else{
                    cnsLocation.setStatus(-1);
                    cnsLocation.setErrorMsg("解析位置失败");
                }
            }else {
                CnsLog.error("定位结果回调：失败");
                cnsLocation.setProvince("");
                cnsLocation.setCity("");
                cnsLocation.setStatus(-1);
                cnsLocation.setErrorMsg("定位失败");
            }
            // 回调可能在移除监听之后到达
            if (listener != null) {
                listener.onLocationResult(cnsLocation);
            }
        }
    }
}
