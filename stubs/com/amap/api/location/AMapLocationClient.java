// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: there is no location
// fix; a started client reports a failed location to its listener.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(AMapLocation.ERROR_NO_FIX));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Sets the reverse-geocoding callback; with no fix there is nothing to geocode. */
    public void setReGeoLocationCallback(IReGeoLocationCallback callback) {
    }

    /** Starts locating. */
    public void startLocation() {
        main.post(report);
    }

    /** Stops locating. */
    public void stopLocation() {
        main.removeCallbacks(report);
    }

    /** Destroys the client. */
    public void onDestroy() {
        main.removeCallbacks(report);
        listener = null;
    }
}
