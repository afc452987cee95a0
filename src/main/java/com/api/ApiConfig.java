/*
 * Holds the base URLs that the API clients are built on, as static strings: final constants for
 * each fixed host, plus two non-final fields that can be reassigned at runtime.
 */
package com.api;

public class ApiConfig {


    public final static String dw2BaseUrl = "https://dw2.news.example/";
    //本地
    public final static String localAppUrl = "http://192.168.51.111:8080/news_app/";

    public final static String dwBaseUrl = "https://dw.news.example/";

    public final static String userApi61Url = "http://203.0.113.185:8181/ucenter/api/user/";

    //本地
    public static final String localUserApiUrl = "http://192.168.51.111:8080/ucenter/api/user/";

    /**
     * The two mutable fields below start equal to dwBaseUrl and to this value.
     */
    public static final String appUserApiUrl = "https://appuser.news.example/ucenter/api/user/";
    //动态更改一级url
    public static String dwBaseUrlMutable = "https://dw.news.example/";

    //动态更改二级url
    public static String appUserApiUrlMutable = "https://appuser.news.example/ucenter/api/user/";


}
