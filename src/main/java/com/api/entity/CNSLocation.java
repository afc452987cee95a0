/*
 * Serializable location result holding a status code, coordinates, province, city and an error
 * message, all set and read through plain accessors.
 */
package com.api.entity;

import java.io.Serializable;

public class CNSLocation implements Serializable {
    int status;
    double lat;
    double lng;
    /**
     * Province and city start as empty strings, while errorMsg starts null, so callers that read
     * it before its setter runs can get null.
     */
    String province = "";
    String city = "";
    String errorMsg;

    public String getCity() {
        return city;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getProvince() {
        return province;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess(){
        // Only a status of exactly 1 counts as success; 0, the default, and every other value
        // count as failure.
        return status==1;
    }
    public void setCity(String city) {
        this.city = city;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
