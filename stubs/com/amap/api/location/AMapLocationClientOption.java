// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: there is no location
// fix; a started client reports a failed location to its listener. The members keep the short (minified)
// names the app calls them by.
// The request settings; no fix is made, so none of them changes a result.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption f0(boolean value) {
        return this;
    }

    public AMapLocationClientOption g0(boolean value) {
        return this;
    }

    public AMapLocationClientOption c0(boolean value) {
        return this;
    }

    public AMapLocationClientOption b0(boolean value) {
        return this;
    }

    public AMapLocationClientOption S(long value) {
        return this;
    }

    public AMapLocationClientOption X(boolean value) {
        return this;
    }
}
