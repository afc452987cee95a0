package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helpers of the older screens: tips and toasts, sizes, clipboard, phone numbers and passwords,
 * installed apps and notification switches, and the JSON form of the lists they keep in files.
 */
public class Utils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    // ---- views ----
    /** Shows the tip view (visibility) and fades it out over two seconds. */
    public static void alphaAnimation(final View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(2000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    /** One page kept on each side, and no overscroll glow on the pager's list. */
    public static void configViewPager2(ViewPager2 viewPager) {
        if (viewPager == null) {
            return;
        }
        viewPager.setOffscreenPageLimit(1);
        View child = viewPager.getChildAt(0);
        if (child != null) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp, Context context) {
        return dp2px(dp, context);
    }

    public static int dpToPx(float dp, Context context) {
        return dp2px(dp, context);
    }

    /** 0 subscribed, 1 unsubscribed, 2 the home site cannot be unsubscribed. */
    public static void toastShow(Context context, int type) {
        boolean simplified = !AppConstant.FAN.equals(AppApplication.textFont);
        String text;
        if (type == 0) {
            text = simplified ? "订阅成功" : "訂閱成功";
        } else if (type == 1) {
            text = simplified ? "已取消订阅" : "已取消訂閱";
        } else {
            text = simplified ? "首页站点不能取消订阅" : "首頁站點不能取消訂閱";
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // ---- clipboard ----
    public static void copyToClipboard(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copy(String text, Context context) {
        copyToClipboard(text, context);
    }

    // ---- numbers and passwords ----
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isMobileNO(String number) {
        return isMobileNumber(number);
    }

    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The form a password is sent in; register, login, change and reset all use it. */
    public static String encodePassword(String password) {
        return md5(password);
    }

    public static String encryptPassword(String password) {
        return encodePassword(password);
    }

    // ---- app and device ----
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The activity on top of the app's stack. */
    public static Activity getCurrentActivity() {
        return AppManager.getInstance().getTopActivity();
    }

    /** True while the app has an activity. */
    public static boolean isAppAlive() {
        return !AppManager.getInstance().getActivities().isEmpty();
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager == null ? null : manager.getRunningServices(200);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(serviceClassName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        return isAppInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isQqInstalled(Context context) {
        return isQQClientAvailable(context);
    }

    public static boolean isWeixinAvilible(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isWechatInstalled(Context context) {
        return isWeixinAvilible(context);
    }

    /** True when an su binary is on the usual paths. */
    public static boolean isRoot() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    // ---- notifications ----
    public static boolean isNotificationEnabled() {
        Context context = AppApplication.getContext();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isOpenSystemNotification() {
        return isNotificationEnabled();
    }

    /** Notifications are on, and the channel (e.g. "localPush") is not turned off. */
    public static boolean isSwitchOn(String channelId) {
        if (!isNotificationEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) AppApplication.getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager == null ? null : manager.getNotificationChannel(channelId);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    public static boolean isSwitchOpen(String channelId) {
        return isSwitchOn(channelId);
    }

    public static boolean isEnabled(String channelId) {
        return isSwitchOn(channelId);
    }

    public static boolean isPushEnabled(String channelId) {
        return isSwitchOn(channelId);
    }

    // ---- location ----
    /** The province of the last located position ("country|province|city|district,street"). */
    public static String getLocationProvince(Context context) {
        Object position = SharePreferences.getDetailPosition(context, "");
        String[] parts = position == null ? new String[0] : String.valueOf(position).split("\\|");
        return parts.length > 1 ? parts[1] : "";
    }

    public static String openGPSSettings(Activity activity) {
        return getLocationProvince(activity);
    }

    // ---- lists kept in files ----
    /** {"data":[...]} with each item's fields, as the screens read these files back. */
    private static String toDataJson(List<?> list) {
        Gson gson = new Gson();
        JsonObject root = new JsonObject();
        root.add("data", gson.toJsonTree(list));
        return gson.toJson(root);
    }

    public static String changeArrayDateToJson_collect(List<?> list) {
        return toDataJson(list);
    }

    public static String changeArrayDateToJson_collect2(List<?> list) {
        return toDataJson(list);
    }

    public static String changeArrayDateToJson_dy(List<?> list) {
        return toDataJson(list);
    }

    public static String changeArrayDateToJson_dy2(List<?> list) {
        return toDataJson(list);
    }

    public static String changeArrayDateToJson_dy_upload(List<?> list) {
        return toDataJson(list);
    }

    public static String changeArrayDateToJson_dy_upload2(List<?> list) {
        return toDataJson(list);
    }
}
