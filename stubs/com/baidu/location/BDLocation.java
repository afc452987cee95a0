// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: there is no
// location fix; a started client reports a failed location (type 167) to its listeners.
// A location result; the stand-in only makes failed ones, with no coordinates and no address.
package com.baidu.location;

public class BDLocation {
    /** The location failed. */
    public static final int TypeServerError = 167;
    private int locType;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }
}
