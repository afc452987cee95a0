// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: there is no location
// fix; a started client reports a failed location to its listener. The members keep the short (minified)
// names the app calls them by.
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
    public int F() {
        return errorCode;
    }

    /** The country. */
    public String C() {
        return null;
    }

    /** The province. */
    public String N() {
        return null;
    }

    /** The city. */
    public String y() {
        return null;
    }

    /** The district. */
    public String E() {
        return null;
    }

    /** The street. */
    public String Q() {
        return null;
    }

    /** The location as text. */
    public String G0() {
        return toString();
    }
}
