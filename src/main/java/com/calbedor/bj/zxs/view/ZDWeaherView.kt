/*
 * Fills a weather header with one day's conditions for a city. loadWeather asks WeatherApi for the
 * given area code. On success it fills the views from the first cast of the first forecast, then
 * writes the result to the local database, replacing any stored row with the same adcode.
 * bindWeather fills the same views from a WeatherEntity the caller already has, with no request
 * and no storage. Both read forecasts[0].casts[0], so empty lists throw instead of leaving the
 * views blank.
 */
package com.calbedor.bj.zxs.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.api.CallBack
import com.api.entity.WeatherEntity
import com.api.entity.WeatherEntity.ForecastsBean
import com.api.entity.WeatherEntity.ForecastsBean.CastsBean
import com.api.exception.ApiException
import com.api.stringservice.WeatherApi
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.dao.WeatherEntityDao
import com.calbedor.bj.zxs.db.DaoManager
import com.calbedor.bj.zxs.utils.WeatherAreaCodeUtil

/**
 * 天气头部视图
 */
class ZDWeaherView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : LinearLayout(context, attributeSet, defAttrStyle) {

    /**
     * Inflated with this view as parent, so findViewById on this view reaches the header's child
     * views.
     */
    private val headerView: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_header_zhuandian_weather, this)

    /**
     * The city name shown comes from the passed entity, not from the response; only its code is
     * sent to the API.
     */
    fun loadWeather(weatherEntity: WeatherAreaCodeUtil.WeatherAreaCodeEntity) {

        val weatherApi = WeatherApi(context)
        weatherApi.getWeatherInfo(weatherEntity.code, object : CallBack<WeatherEntity?> {

            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: WeatherEntity?) {
                // result!! throws if the API delivers null, and index 0 throws on an empty
                // forecasts list.
                val forecastsBean = result!!.forecasts[0] as ForecastsBean

                val castsBean = forecastsBean.casts[0] as CastsBean

                val ivWeatherIcon = findViewById<View>(R.id.iv_weather_icon) as ImageView
                // The raw day-weather text is reduced by simplifyWeather and then mapped to an
                // icon resource.
                ivWeatherIcon.setImageResource(
                    WeatherAreaCodeUtil.getWeatherIcon(
                        WeatherAreaCodeUtil.simplifyWeather(castsBean.dayweather)
                    )
                )
                findViewById<TextView>(R.id.tv_city_name).text = weatherEntity.cityName
                findViewById<TextView>(R.id.tv_day_weather).text = castsBean.dayweather

                // Example: daytemp "25" and nighttemp "18" give "25/18°C"; wind and power below
                // get "风" and "级" appended to the raw values.
                findViewById<TextView>(R.id.tv_day_temperatue).text =
                    "${castsBean.daytemp}/${castsBean.nighttemp}°C"
                findViewById<TextView>(R.id.tv_day_wind).text = "${castsBean.daywind}风"
                findViewById<TextView>(R.id.tv_day_power).text = "${castsBean.daypower}级"

                // Looks up a stored row by the first forecast's adcode. With no match, the fresh
                // result is inserted; otherwise the existing row is replaced by it.
                val weatherEntity1 = DaoManager.getInstance().session.weatherEntityDao.queryBuilder()
                    .where(WeatherEntityDao.Properties.adcode.eq(result.forecasts[0].adcode)).unique()

                if (weatherEntity1 == null) {
                    DaoManager.getInstance().session.weatherEntityDao.insert(result)
                } else {
                    // Deleting and then inserting stores the fresh result, so at most one row per
                    // adcode results from this path.
                    DaoManager.getInstance().session.weatherEntityDao.delete(weatherEntity1)
                    DaoManager.getInstance().session.weatherEntityDao.insert(result)
                }
            }

            // Errors are ignored: the views keep whatever they showed before.
            override fun onError(apiException: ApiException) {

            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bindWeather(weatherEntity: WeatherEntity, cityName: String) {
        val forecastsBean = weatherEntity.forecasts[0] as ForecastsBean

        val castsBean = forecastsBean.casts[0] as CastsBean

        val ivWeatherIcon = findViewById<View>(R.id.iv_weather_icon) as ImageView
        ivWeatherIcon.setImageResource(
            WeatherAreaCodeUtil.getWeatherIcon(
                WeatherAreaCodeUtil.simplifyWeather(castsBean.dayweather)
            )
        )
        findViewById<TextView>(R.id.tv_city_name).text = cityName
        findViewById<TextView>(R.id.tv_day_weather).text = castsBean.dayweather

        findViewById<TextView>(R.id.tv_day_temperatue).text =
            "${castsBean.daytemp}/${castsBean.nighttemp}°C"
        findViewById<TextView>(R.id.tv_day_wind).text = "${castsBean.daywind}风"
        findViewById<TextView>(R.id.tv_day_power).text = "${castsBean.daypower}级"
    }
}
