package com.calbedor.bj.zxs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * The city of the phone's last known position (from the platform's location providers).
 */
public class GPSInfoProvider {
    private static GPSInfoProvider instance;
    private final Context context;

    private GPSInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GPSInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new GPSInfoProvider(context);
        }
        return instance;
    }

    /** The city name, or "" without a known position or address. */
    public static synchronized String getLocation() {
        return instance == null ? "" : instance.findCity();
    }

    @SuppressLint("MissingPermission")
    private String findCity() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return "";
            }
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null || !Geocoder.isPresent()) {
                return "";
            }
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || addresses.get(0).getLocality() == null) {
                return "";
            }
            return addresses.get(0).getLocality();
        } catch (SecurityException | java.io.IOException e) {
            return "";
        }
    }
}
