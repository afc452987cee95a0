/*
 * Turns weather text into display categories and icons, and holds a fixed table of provinces with
 * a code and a city each. simplifyWeather folds a detailed description into one short category
 * string, and getWeatherIcon maps such a category to a drawable, so callers run the first and then
 * the second. For example, "雷阵雨并伴有冰雹" becomes "雷雨", which gives ic_weather_leiyu. Both lookups are
 * exact string matches, and any input they do not list falls to a default.
 */
package com.calbedor.bj.zxs.utils

import com.bribevan.mc.activity.R

/**
 * 获取天气关键字工具类
 */
class WeatherAreaCodeUtil {
    /**
     * The fields are var, so changing an entity held in weatherAreas also changes what
     * findByProvince returns for it.
     */
    class WeatherAreaCodeEntity(var provinceName: String, var code: Int, var cityName: String)

    companion object {

        /**
         * Each provinceName appears once here, so a lookup by province finds at most one entry.
         * The list is a var and can be replaced at runtime.
         */
        var weatherAreas: List<WeatherAreaCodeEntity> = listOf<WeatherAreaCodeEntity>(WeatherAreaCodeEntity("北京", 110100, "北京"), WeatherAreaCodeEntity("天津", 120100, "天津"), WeatherAreaCodeEntity("河北", 130100, "石家庄"), WeatherAreaCodeEntity("山西", 140100, "太原"), WeatherAreaCodeEntity("内蒙古", 150100, "呼和浩特"), WeatherAreaCodeEntity("辽宁", 210100, "沈阳"), WeatherAreaCodeEntity("吉林", 220100, "长春"), WeatherAreaCodeEntity("黑龙江", 230100, "哈尔滨"), WeatherAreaCodeEntity("上海", 310100, "上海"), WeatherAreaCodeEntity("江苏", 320100, "南京"), WeatherAreaCodeEntity("浙江", 330100, "杭州"), WeatherAreaCodeEntity("安徽", 340100, "合肥"), WeatherAreaCodeEntity("福建", 350100, "福州"), WeatherAreaCodeEntity("江西", 360100, "南昌"), WeatherAreaCodeEntity("山东", 370100, "济南"), WeatherAreaCodeEntity("河南", 410100, "郑州"), WeatherAreaCodeEntity("湖北", 420100, "武汉"), WeatherAreaCodeEntity("湖南", 430100, "长沙"), WeatherAreaCodeEntity("广东", 440100, "广州"), WeatherAreaCodeEntity("广西", 450100, "南宁"), WeatherAreaCodeEntity("海南", 460100, "海口"), WeatherAreaCodeEntity("重庆", 500100, "重庆"), WeatherAreaCodeEntity("四川", 510100, "成都"), WeatherAreaCodeEntity("贵州", 520100, "贵阳"), WeatherAreaCodeEntity("云南", 530100, "昆明"), WeatherAreaCodeEntity("西藏", 540100, "拉萨"), WeatherAreaCodeEntity("陕西", 610100, "西安"), WeatherAreaCodeEntity("甘肃", 620100, "兰州"), WeatherAreaCodeEntity("青海", 630100, "西宁"), WeatherAreaCodeEntity("宁夏", 640100, "银川"), WeatherAreaCodeEntity("新疆", 650100, "乌鲁木齐"), WeatherAreaCodeEntity("台湾", 710000, "台北"), WeatherAreaCodeEntity("香港", 810000, "香港"), WeatherAreaCodeEntity("澳门", 820000, "澳门"))

        /**
         * Returns the first entry whose provinceName equals the argument exactly, or null when
         * none does. A name with a suffix, such as "北京市", does not match "北京" and gives null.
         */
        @JvmStatic
        fun findByProvince(provinceName: String) = weatherAreas.find { it.provinceName == provinceName }

        @JvmStatic
        fun getWeatherIcon(weatherInfo: String): Int {
            // The cases are exactly the categories that simplifyWeather can return, apart from
            // "未知", which falls to the unknown icon. A raw description such as "小雨" is not listed
            // here and also gets the unknown icon, so pass it through simplifyWeather first.
            return when (weatherInfo) {
                "晴" -> R.drawable.ic_weather_sunny

                "阴" -> R.drawable.ic_weather_yin

                "雨" -> R.drawable.ic_weather_yu

                "雪" -> R.drawable.ic_weather_xue

                "雾" -> R.drawable.ic_weather_wu

                "霾" -> R.drawable.ic_weather_mai

                "风" -> R.drawable.ic_weather_feng

                "多云" -> R.drawable.ic_weather_duoyun

                "沙尘" -> R.drawable.ic_weather_shachen

                "雨雪" -> R.drawable.ic_weather_yuxue

                "雷雨" -> R.drawable.ic_weather_leiyu

                "龙卷风" -> R.drawable.ic_weather_longjuanfeng
                else -> R.drawable.ic_weather_unknow
            }

        }

        /**
         * 将天气描述归类为简化的天气类别
         *
         * @param weatherInfo 天气描述
         * @return 简化后的天气类别，无法识别时为"未知"
         */
        @JvmStatic
        fun simplifyWeather(weatherInfo: String): String {
            // Many detailed descriptions fold into one category; for example, "小雨", "暴雨" and
            // "毛毛雨/细雨" all give "雨". "冷" and "热" map to "未知" explicitly, which gives the same
            // result as the else branch. Any unlisted string, including an empty one, also gives
            // "未知".
            val c = when (weatherInfo) {
                "强风/劲风" -> "风"

                "暴雨-大暴雨" -> "雨"

                "中雨-大雨" -> "雨"

                "中雪-大雪" -> "雪"

                "大暴雨-特大暴雨" -> "雨"

                "雷阵雨并伴有冰雹" -> "雷雨"

                "冷" -> "未知"

                "晴" -> "晴"

                "热" -> "未知"

                "阴" -> "阴"

                "雨" -> "雨"

                "雪" -> "雪"

                "雾" -> "雾"

                "霾" -> "霾"

                "中雨" -> "雨"

                "中雪" -> "雪"

                "冻雨" -> "雨雪"

                "和风" -> "风"

                "多云" -> "多云"

                "大雨" -> "雨"

                "大雪" -> "雪"

                "大雾" -> "雾"

                "大风" -> "风"

                "少云" -> "多云"

                "小雨" -> "雨"

                "小雪" -> "雪"

                "平静" -> "风"

                "扬沙" -> "沙尘"

                "未知" -> "未知"

                "暴雨" -> "雨"

                "暴雪" -> "雪"

                "有风" -> "风"

                "浮尘" -> "沙尘"

                "浓雾" -> "雾"

                "清风" -> "风"

                "烈风" -> "风"

                "疾风" -> "风"

                "轻雾" -> "雾"

                "阵雨" -> "雨"

                "阵雪" -> "雪"

                "风暴" -> "风"

                "飓风" -> "风"

                "中度霾" -> "霾"

                "严重霾" -> "霾"

                "大暴雨" -> "雨"

                "强浓雾" -> "雾"

                "强阵雨" -> "雨"

                "沙尘暴" -> "沙尘"

                "狂暴风" -> "风"

                "重度霾" -> "霾"

                "雨夹雪" -> "雨雪"

                "雷阵雨" -> "雷雨"

                "龙卷风" -> "龙卷风"

                "强沙尘暴" -> "沙尘"

                "大雨-暴雨" -> "雨"

                "大雪-暴雪" -> "雪"

                "强雷阵雨" -> "雷雨"

                "晴简多云" -> "多云"

                "极端降雨" -> "雨"

                "热带风暴" -> "风"

                "特强浓雾" -> "雾"

                "毛毛雨/细雨" -> "雨"

                "阵雨夹雪" -> "雨雪"

                "雨雪天气" -> "雨雪"

                "小雨-中雨" -> "雨"

                "小雪-中雪" -> "雪"

                else -> "未知"

            }
            // The result is never empty. It is always either "未知" or a category that
            // getWeatherIcon maps to its own icon.
            return c
        }

    }

}
