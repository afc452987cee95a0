// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: there is no location
// fix; a started client reports a failed location to its listener.
// A location result; the stand-in only makes failed ones (a non-zero error code, no address).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Error code of a location that found no fix. */
    public static final int ERROR_NO_FIX = 12;
    private final int errorCode;

    public AMapLocation(int errorCode) {
        super("amap");
        this.errorCode = errorCode;
    }

    /** The error code: 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    /** The country. */
    public String getCountry() {
        return null;
    }

    /** The province. */
    public String getProvince() {
        return null;
    }

    /** The city. */
    public String getCity() {
        return null;
    }

    /** The district. */
    public String getDistrict() {
        return null;
    }

    /** The street. */
    public String getStreet() {
        return null;
    }

    /** The location as text. */
    public String toStr() {
        return toString();
    }
}
