/*
 * Thin facade over an ILocationService. The constructor builds the Gaode-based backend, and each
 * public method forwards directly to it.
 */
package com.calbedor.bj.zxs.location;

import android.content.Context;

public class LocationService {
    private static final String TAG = "LocationService";

    ILocationService locationService;
    Context context;

    public LocationService(Context context) {
        synchronized (this) {
            this.context = context;
            // LocationServiceNative also implements ILocationService, but only the Gaode backend
            // is constructed here.
            locationService = new LocationServiceGaode(context);
        }
    }

    public void setListener(CNSLocationListener listener) {
        locationService.setListener(listener);
    }


    public void startLocation() {
        locationService.start();
    }

    public void stopLocation() {
        locationService.stop();
    }

    public void removeLocationListener(CNSLocationListener listener) {
        locationService.removeListener(listener);
    }


}
