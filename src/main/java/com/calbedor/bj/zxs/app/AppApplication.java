package com.calbedor.bj.zxs.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.api.ApiConfig;
import io.reactivex.plugins.RxJavaPlugins;
import com.calbedor.bj.zxs.dao.IsReadingManage;
import com.calbedor.bj.zxs.db.SQLHelper;
import com.calbedor.bj.zxs.listener.LocationService;
import com.calbedor.bj.zxs.utils.AppFrontBackHelper;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StatisticsUtils;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.calbedor.bj.zxs.utils.SkinZipLoader;
import com.bilibili.magicasakura.sizechange.ChangeTextSizeManager;

/**
 * The app's Application (the manifest names it). Holds the app-wide language and font state the
 * screens read, and points the API at its backend before the first request.
 */
public class AppApplication extends Application {

    /** System property naming the backend base URL, e.g. http://127.0.0.1:8080 */
    public static final String BACKEND_URL_PROPERTY = "backend.url";

    private static AppApplication instance;

    /** Text font (simplified or traditional) of the current screens: AppConstant.JIAN or FAN. */
    public static String textFont = AppConstant.JIAN;
    public static String mTextFont = AppConstant.JIAN;
    /** Content language; follows textFont (see onActivityCreated below). */
    public static String language = AppConstant.JIAN;
    public static String currentLanguage = AppConstant.JIAN;
    /** AppConstant.THEME_JIAN or THEME_FAN: the locale the screens are shown in. */
    public static String currentTheme = AppConstant.THEME_JIAN;
    public static String appType = AppConstant.SPEAK_APP_TYPE;

    /** Baidu location wrapper shared by the news screens. */
    public LocationService locationService;

    private SQLHelper sqlHelper;

    public static AppApplication getApp() {
        return instance;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applyBackendUrl(System.getProperty(BACKEND_URL_PROPERTY));
        setFont((String) SharePreferences.getUserInfo(this, "textfont", AppConstant.JIAN));
        // Skins (day, night, downloaded packages through the app's SkinZipLoader) and the article
        // text size the screens read at once.
        SkinCompatManager.init(this).addStrategy(new SkinZipLoader());
        ChangeTextSizeManager.getInstance();
        locationService = new LocationService(this);
        registerActivityLifecycleCallbacks(new FontFollower());
        // Usage reports (user_action): the records an earlier run saved are queued again; each
        // time the app comes to the foreground it reports the launch and posts the queue, and each
        // time it leaves, the queue is saved.
        OperationUtil.restorePendingOperations();
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onForeground() {
                StatisticsUtils.reportLaunchMetrics(AppApplication.this);
                OperationUtil.uploadPendingOperations();
            }

            @Override
            public void onBackground() {
                OperationUtil.savePendingOperations();
            }
        });
        // Calls subscribed without an error callback (the event of an article, ...) drop their
        // errors here instead of ending the app.
        RxJavaPlugins.setErrorHandler(e -> android.util.Log.w("AppApplication", "rx: " + e));
    }

    /**
     * Points both API bases at one backend (it serves the news and the user centre paths under
     * one base). Must run before the first Api object is built: the Retrofit helpers read the
     * bases once.
     */
    public static void applyBackendUrl(String backendUrl) {
        if (backendUrl == null || backendUrl.trim().isEmpty()) {
            return;
        }
        String base = backendUrl.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        ApiConfig.dwBaseUrlMutable = base + "/";
        ApiConfig.appUserApiUrlMutable = base + "/ucenter/api/user/";
    }

    public static void setFont(String font) {
        String value = AppConstant.FAN.equals(font) ? AppConstant.FAN : AppConstant.JIAN;
        textFont = value;
        mTextFont = value;
        language = value;
        currentLanguage = value;
        currentTheme = value;
    }

    public boolean isNightMode() {
        return SkinCompatManager.getInstance().isInNightMode();
    }

    public synchronized SQLHelper getSQLHelper() {
        if (sqlHelper == null) {
            sqlHelper = new SQLHelper(this);
        }
        return sqlHelper;
    }

    /** Marks a news item as read (older list screens grey out read items). */
    public static void insertIsReading(String id) {
        try {
            IsReadingManage manage = IsReadingManage.getManage(instance.getSQLHelper());
            if (manage.getNewsFromDB(id) == null) {
                manage.saveNewsToDB(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True until the first location fix has set the user's city. */
    public boolean isFirstSetCity() {
        return (Boolean) SharePreferences.getUserInfo(this, "isFirstSetCity", true);
    }

    public String getJPushChannel() {
        return DeviceInfoUtil.getChannel(this);
    }

    /**
     * Screens switch the font by assigning textFont; the language fields that the lists read
     * follow it when the next screen is created.
     */
    private static class FontFollower implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setFont(textFont);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
