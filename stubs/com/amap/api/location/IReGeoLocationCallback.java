// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: there is no location
// fix; a started client reports a failed location to its listener.
package com.amap.api.location;

public interface IReGeoLocationCallback {
    void onReGeoLocation(AMapLocation location);
}
