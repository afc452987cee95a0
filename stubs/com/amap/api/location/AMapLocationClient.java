// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: there is no location
// fix; a started client reports a failed location to its listener. The members keep the short (minified)
// names the app calls them by.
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
    public void n(IReGeoLocationCallback callback) {
    }

    /** Starts locating. */
    public void p() {
        main.post(report);
    }

    /** Stops locating. */
    public void r() {
        main.removeCallbacks(report);
    }

    /** Destroys the client. */
    public void i() {
        main.removeCallbacks(report);
        listener = null;
    }
}
