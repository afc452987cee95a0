/*
 * Wraps the AMap (Gaode) location SDK as an ILocationService. initLocationClient builds and
 * configures one AMapLocationClient and leaves it idle. start() re-runs that setup and then begins
 * updates, while stop() destroys the client and nulls it so the next start() builds a fresh one.
 * Each SDK fix reaches the inner GdLocationListener. It turns the fix into a CNSLocation, stores
 * the coordinates and a place string in preferences on success, and passes the result to the
 * single registered listener.
 */
package com.calbedor.bj.zxs.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.IReGeoLocationCallback;
import com.api.entity.CNSLocation;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.log.CnsLog;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

public class LocationServiceGaode implements ILocationService {
    private static final String TAG = "LocationService";
    private static final String apiKey = "YOUR_AMAP_API_KEY";

    Context context;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption = null;

    CNSLocationListener listener;
    private GdLocationListener gdListener = new GdLocationListener();

    /**
     * Builds the client from the application context held by AppApplication; the context argument
     * is not used.
     */
    public LocationServiceGaode(Context context) {
        initLocationClient();

    }

    private void initLocationClient() {
        try {
            // Returns at once when a client already exists, so repeated start() calls reuse it;
            // after stop() has nulled it, the next call builds a new one.
            if (locationClient != null)
                return;
            // 定位前设置隐私政策的同意与展示状态
            AMapLocationClient.updatePrivacyAgree(AppApplication.getContext(), true);
            AMapLocationClient.updatePrivacyShow(AppApplication.getContext(), true, true);

            locationClient = new AMapLocationClient(AppApplication.getContext());
            locationClient.setLocationListener(gdListener);
            // This reverse-geocoding callback only logs; location results reach listeners through
            // gdListener instead.
            locationClient.setReGeoLocationCallback(new IReGeoLocationCallback() {
                @Override
                public void onReGeoLocation(AMapLocation aMapLocation) {
                    CnsLog.e(TAG, "逆地理编码成功" + aMapLocation.toStr());
                }
            });
            // getClientOption caches its result in clientOption, so every rebuilt client gets the
            // same option object.
            clientOption = getClientOption();
            // The client is configured and then stopped, so it stays idle until start() calls
            // startLocation.
            if (null != locationClient) {
                // 设置定位参数
                locationClient.setLocationOption(clientOption);
                //停止定位后，本地定位服务并不会被销毁
                locationClient.stopLocation();
            }
        }catch (Exception e){
            // Any failure during SDK setup is only printed, and the method returns normally.
            e.printStackTrace();
        }

    }


    @Override
    public void removeListener(CNSLocationListener listener) {
        // Clears the single listener slot whatever listener is passed; later fixes are still
        // converted and persisted but not delivered.
        this.listener=null;
    }

    @Override
    public void setListener(CNSLocationListener listener) {
        // Only one listener is kept; a second call replaces the first.
        this.listener = listener;
    }

    public class GdLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            CNSLocation location = new CNSLocation();
            // An error code of 0 means the SDK produced a fix; a null location or any other code
            // takes the failure branch with status -1.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                CnsLog.d("定位结果回调：成功");
                // A fix without a city counts as a failure: status -1, no coordinates set and
                // nothing persisted.
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    location.setLat(aMapLocation.getLatitude());
                    location.setLng(aMapLocation.getLongitude());
                    location.setProvince(aMapLocation.getProvince());
                    location.setCity(aMapLocation.getCity());
                    location.setStatus(1);

                    // Coordinates are stored as decimal strings, for example latitude 39.9 becomes
                    // "39.9".
                    UserConfigurationUtils.putString(AppApplication.getContext(),
                            "location_lat", aMapLocation.getLatitude() + "");
                    UserConfigurationUtils.putString(AppApplication.getContext(),
                            "location_lon", aMapLocation.getLongitude() + "");
                    // Stored as country|province|city|district,street; with parts A, B, C, D and E
                    // the value is "A|B|C|D,E".
                    SharePreferences.saveLocationInfo(AppApplication.getContext(), aMapLocation.getCountry() + "|" + aMapLocation.getProvince() + "|" + aMapLocation.getCity() + "|" + aMapLocation.getDistrict() + "," + aMapLocation.getStreet());
                } else {
                    location.setStatus(-1);
                    location.setErrorMsg("解析位置失败");
                }
            } else {
                CnsLog.error("定位结果回调：失败");
                location.setProvince("");
                location.setCity("");
                location.setStatus(-1);
                location.setErrorMsg("定位失败");
            }


            // The listener is read when each fix arrives, so a listener removed beforehand
            // receives nothing.
            if (listener != null) {
                listener.onLocationResult(location);
            }


        }
    }

    /**
     * 获取默认的定位参数
     */
    public AMapLocationClientOption getClientOption() {
        // Created and configured on the first call only; later calls return the same instance.
        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();

            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //高精度定位模式
            clientOption.f0(true);
            clientOption.g0(true);
            clientOption.c0(true);
            clientOption.b0(true);
            clientOption.S(20000L);
            clientOption.X(true);
        }
        return clientOption;
    }

    @Override
    public void start() {
        // Locking on this keeps initialisation and start from interleaving with stop().
        synchronized (this) {
            initLocationClient();
            locationClient.startLocation(); //启动定位
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            // A second stop() returns here because the first one already nulled the client.
            if (locationClient == null)
                return;
            locationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            // Destroying and then nulling the client makes the next start() rebuild it through
            // initLocationClient.
            locationClient.onDestroy(); //销毁定位客户端，同时销毁本地定位服务。
            locationClient = null;
            CnsLog.e(TAG, "定位停止");
        }
    }
}
