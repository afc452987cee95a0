/*
 * Fetches weather for a numeric city code as a raw string and parses it into a WeatherEntity with
 * Gson. At least one forecast is required. The first forecast's adcode is copied onto the entity
 * before it is delivered. A missing or empty forecast list and transport errors both reach the
 * callback as ApiException.
 */
package com.api.stringservice

import android.content.Context

import com.api.CallBack
import com.api.entity.WeatherEntity
import com.api.exception.ApiException
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * <p>获取天气</p>
 */
class WeatherApi(val context: Context) : BaseStringApi(context) {
    fun getWeatherInfo(city: Int, callBack: CallBack<WeatherEntity?>) {
        execute(
            service.getWeatherInfo(city),
            @NBSInstrumented
            object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {
                    val gson = Gson()
                    val weatherEntity = NBSGsonInstrumentation.fromJson(gson, t, WeatherEntity::class.java)
                    val forecasts = weatherEntity?.getForecasts()
                    // A null parsed entity also lands here, because forecasts is then null as
                    // well.
                    if (forecasts.isNullOrEmpty()) {
                        callBack.onError(ApiException(IllegalStateException("Weather response has no forecasts")))
                        return
                    }
                    // With forecasts [A, B], the entity takes A's adcode and B is ignored.
                    weatherEntity.setAdcode(forecasts.get(0).getAdcode())
                    callBack.onSuccess(weatherEntity)
                }

                override fun onError(e: Throwable) {
                    callBack.onError(ApiException(e))
                }

                override fun onComplete() {}
            }
        )
    }
}
