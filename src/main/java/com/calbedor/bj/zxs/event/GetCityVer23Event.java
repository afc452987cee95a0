/*
 * Event carrying one city name string, set once and read through getCityName.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class GetCityVer23Event extends BaseEvent {
    private String city;

    public GetCityVer23Event(String city) {
        this.city = city;
    }

    public String getCityName() {
        return city;
    }
}
