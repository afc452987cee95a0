/*
 * Fetches weather for a numeric code and passes the caller's callback straight to the base
 * request.
 */
package com.api.service

import android.content.Context
import com.api.HttpCallback
import com.api.entity.WeatherEntity

class WeatherApi(val context: Context) : BaseApi(context) {

    fun requestWeather(code: Int, callBack: HttpCallback<WeatherEntity>) {
        request(apiService.getWeather(code), callBack)
    }

}
