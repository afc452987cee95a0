// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: there is no
// location fix; a started client reports a failed location (type 167) to its listeners.
// The request settings; no fix is made, so none of them changes a result.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String value) {
    }

    public void setScanSpan(int value) {
    }

    public void setIsNeedAddress(boolean value) {
    }

    public void setIsNeedLocationDescribe(boolean value) {
    }

    public void setNeedDeviceDirect(boolean value) {
    }

    public void setLocationNotify(boolean value) {
    }

    public void setIgnoreKillProcess(boolean value) {
    }

    public void setIsNeedLocationPoiList(boolean value) {
    }

    public void SetIgnoreCacheException(boolean value) {
    }

    public void setIsNeedAltitude(boolean value) {
    }
}
