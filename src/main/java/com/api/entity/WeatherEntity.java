package com.api.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;
import java.util.List;

/**
 * A weather forecast as the weather service returns it, kept by WeatherEntityDao.
 */
public class WeatherEntity implements Serializable {
    private Long id;
    private String adcode;
    private String status;
    private String count;
    private String info;
    private String infocode;
    private List<ForecastsBean> forecasts;
    private String location;
    private String cityName;
    private String weatherCode;
    private String dayweather;
    private String daytemp;
    private String nighttemp;
    private String daywind;
    private String daypower;

    public WeatherEntity() {
    }

    public WeatherEntity(Long id, String adcode, String status, String count, String info, String infocode,
                         List<ForecastsBean> forecasts) {
        this.id = id;
        this.adcode = adcode;
        this.status = status;
        this.count = count;
        this.info = info;
        this.infocode = infocode;
        this.forecasts = forecasts;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public List<ForecastsBean> getForecasts() {
        return forecasts;
    }

    public void setForecasts(List<ForecastsBean> forecasts) {
        this.forecasts = forecasts;
    }

    public String getLocation() {
        return location;
    }

    public String getCityName() {
        return cityName;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public String getDayweather() {
        return dayweather;
    }

    public String getDaytemp() {
        return daytemp;
    }

    public String getNighttemp() {
        return nighttemp;
    }

    public String getDaywind() {
        return daywind;
    }

    public String getDaypower() {
        return daypower;
    }

    public static class ForecastsBean implements Serializable {
        private String city;
        private String adcode;
        private String reporttime;
        private List<CastsBean> casts;

        public String getCity() {
            return city;
        }

        public String getAdcode() {
            return adcode;
        }

        public String getReporttime() {
            return reporttime;
        }

        public List<CastsBean> getCasts() {
            return casts;
        }

        public static class CastsBean implements Serializable {
            private String date;
            private String dayweather;
            private String nightweather;
            private String daytemp;
            private String nighttemp;
            private String daywind;
            private String daypower;

            public String getDate() {
                return date;
            }

            public String getDayweather() {
                return dayweather;
            }

            public String getNightweather() {
                return nightweather;
            }

            public String getDaytemp() {
                return daytemp;
            }

            public String getNighttemp() {
                return nighttemp;
            }

            public String getDaywind() {
                return daywind;
            }

            public String getDaypower() {
                return daypower;
            }
        }
    }

    /** Stores the forecasts as JSON in one column. */
    public static class ForecastsBeanConverter implements PropertyConverter<List<ForecastsBean>, String> {
        @Override
        public List<ForecastsBean> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<ForecastsBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<ForecastsBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
