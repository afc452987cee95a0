package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

import java.util.Locale;

/**
 * The app's language: simplified or traditional Chinese (AppApplication.textFont), the code the
 * API takes for it ("chs" or "cht"), and the locale the screens' resources use.
 */
public class LocaleUtils {

    public static boolean isSimplifiedChinese() {
        return !AppConstant.FAN.equals(AppApplication.textFont);
    }

    /** True while the app's resources are in Chinese. */
    public static boolean isChinese() {
        Context context = AppApplication.getContext();
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage());
    }

    /** "chs" or "cht", as the API's language parameters take it. */
    public static String getLanguage() {
        return isSimplifiedChinese() ? "chs" : "cht";
    }

    public static String getLanguageCode() {
        return getLanguage();
    }

    public static String getLocale() {
        return getLanguage();
    }

    public static String getLocaleCode() {
        return getLanguage();
    }

    public static String getAppLanguage() {
        return getLanguage();
    }

    public static String getCurrentLanguage() {
        return getLanguage();
    }

    /**
     * Switches the app to simplified (true) or traditional Chinese: the language state the
     * screens read, and the application's resources.
     */
    public static void setSimplifiedChinese(boolean simplified) {
        AppApplication.setFont(simplified ? AppConstant.JIAN : AppConstant.FAN);
        Context context = AppApplication.getContext();
        if (context != null) {
            applyLocale(context, simplified);
        }
    }

    public static void switchLanguage(boolean simplified) {
        setSimplifiedChinese(simplified);
    }

    public static void refreshLocale(boolean simplified) {
        setSimplifiedChinese(simplified);
    }

    /** Gives the context's resources the simplified (true) or traditional Chinese locale. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context, boolean simplified) {
        Locale locale = simplified ? Locale.SIMPLIFIED_CHINESE : Locale.TRADITIONAL_CHINESE;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (locale.equals(configuration.locale)) {
            return;
        }
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void applyLanguage(Context context, boolean simplified) {
        applyLocale(context, simplified);
    }

    public static void updateLocale(Context context, boolean simplified) {
        applyLocale(context, simplified);
    }
}
