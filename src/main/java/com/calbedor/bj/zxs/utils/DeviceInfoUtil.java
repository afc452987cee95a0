/*
 * Gathers device, app and network facts as plain values: identifiers, IP, DNS and gateway
 * addresses, OS and app versions and the install channel. Many methods catch their own failures
 * and return a fallback such as an empty string, null, 0 or "error". The address helpers feed one
 * another: the Wi-Fi getters read the DHCP record and format its little-endian integers with
 * dhcpAddressToString, getLocalIp picks between the Wi-Fi and interface-scan paths of
 * getIpAddress2, and getDnsServers2 tries system properties before the connectivity service.
 * Several methods reach the app through AppApplication.getInstance(), so that instance must
 * already exist.
 */
package com.calbedor.bj.zxs.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.view.CustomDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DeviceInfoUtil {

    //获取设备Id
    @Nullable
    public static String getDeviceId(Context mContext) {
        // Stays empty when the permission is missing or an exception is caught, so callers get ""
        // rather than null in those cases.
        String deviceID = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Activity.TELEPHONY_SERVICE);
            assert tm != null;
            // Above API 28 the Android ID is read; on 26 to 28 the IMEI and on 23 to 25
            // getDeviceId are read only when READ_PHONE_STATE is granted; below 23 getDeviceId is
            // called with no permission check.
            if (android.os.Build.VERSION.SDK_INT > 28) {
                deviceID = android.provider.Settings.System.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            } else if (android.os.Build.VERSION.SDK_INT >= 26) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceID = tm.getImei();
                }
            } else if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceID = tm.getDeviceId();
                }
            } else {
                deviceID = tm.getDeviceId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceID;
    }


    /**
     * 网络判断
     */
    public static boolean checkNetworkAvailable(final Activity activity) {

        boolean isAvailable = false;
        // Returns the result at once; the dialog below is shown only when no network is available,
        // and the caller does not wait for the user's choice.
        isAvailable = NetWorkUtil.isNetworkAvailable(activity);
        if (!isAvailable) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(R.string.networksettings)).setMessage(activity.getResources().getString(R.string.notavailable));
            // The positive button opens the mobile data settings and the negative one the Wi-Fi
            // settings, both through startActivityForResult with request code 0, so the activity
            // can check again when the user returns.
            builder.setPositiveButton(activity.getResources().getString(R.string.mobilenetwork), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    activity.startActivityForResult(intent, 0);
                    dialog.dismiss();
                }
            }).setNegativeButton(activity.getResources().getString(R.string.WIFIsetting), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    activity.startActivityForResult(intent, 0);
                    dialog.dismiss();
                }
            }).setNeutralButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            CustomDialog customDialog = builder.createDialog();
            // Touches outside the dialog are ignored, so the user must pick a button or press a
            // key.
            customDialog.setCanceledOnTouchOutside(false);

            // Any key event, including back, finishes the whole activity and is consumed, so a key
            // press never just closes the dialog.
            customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    activity.finish();
                    return true;
                }
            });
            customDialog.show();
        }
        return isAvailable;
    }


    /**
     * 获取当前IP地址
     *
     * @param netType  0:ethernet / 1:wifi
     */
    public static String getIpAddress2(Context activity, int netType) {
        // Stays null for a netType other than 0 or 1, and for Wi-Fi when the service is missing or
        // an exception is swallowed.
        String hostIp = null;
        if (netType == 1) {
            try {
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wi = wifiManager.getConnectionInfo();
                    // getIpAddress gives the address as an int with the first octet in the low
                    // byte, which intToIpString expects.
                    int ipAddress = wi.getIpAddress();
                    hostIp = intToIpString(ipAddress);
                }
            } catch (Exception ex) {
            }
        }
        if (netType == 0) {
            StringBuilder builder = new StringBuilder();
            Enumeration<NetworkInterface> en;
            // Ethernet
            try {
                en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface networkInterface = en.nextElement();
                    Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses();
                    while (enumIpAddress.hasMoreElements()) {
                        InetAddress inetAddress = enumIpAddress.nextElement();
                        // Keeps only private-range addresses that are neither loopback nor
                        // link-local, so with several interfaces the result holds several lines,
                        // each ending in a newline, or "" when none match.
                        if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()
                                && inetAddress.isSiteLocalAddress()) {
                            builder.append(inetAddress.getHostAddress()).append("\n");
                        }
                    }
                }
            } catch (SocketException e) {
            }
            // On a SocketException the addresses gathered so far are still returned.
            hostIp = builder.toString();
        }
        return hostIp;
    }
    // 将IP整数形式转换成IP字符串
    public static String intToIpString(int i) {
        return (i & 0xFF )+ "." +
                ((i >> 8 ) & 0xFF) + "." +
                ((i >> 16 ) & 0xFF) + "." +
                ( i >> 24 & 0xFF) ;
    }

    public static String getLocalIp() {
        int netWorkType = NetUtil.getNetworkType(AppApplication.getInstance());
        // A network type of 1 selects the Wi-Fi path; any other value falls to the interface scan.
        return getIpAddress2(AppApplication.getInstance(), netWorkType == 1 ? 1 : 0);
    }

    public static Map<String, String> getWifiDhcpInfo() {
        Map<String, String> dict = new HashMap<>();
        WifiManager wifiManager = (WifiManager) AppApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            DhcpInfo wifiInfo = wifiManager.getDhcpInfo();
            // Both DNS servers share one value joined by ";"; the lease time is stored as the raw
            // number from the DHCP record.
            dict.put("wifi-dns",dhcpAddressToString(wifiInfo.dns1) + ";" + dhcpAddressToString(wifiInfo.dns2));
            dict.put("wifi-gateway",dhcpAddressToString(wifiInfo.gateway));
            dict.put("wifi-ip",dhcpAddressToString(wifiInfo.ipAddress));
            dict.put("wifi-netmask",dhcpAddressToString(wifiInfo.netmask));
            dict.put("wifi-leaseTime",String.valueOf(wifiInfo.leaseDuration));
            dict.put("wifi-dhcpServer", dhcpAddressToString(wifiInfo.serverAddress));
        }

        // Empty when the Wi-Fi service is missing.
        return dict;
    }

    public static String dhcpAddressToString(int i){
        int c = i & 0xFF;
        i = i >>> 8;
        int b = i & 0xFF;
        i = i >>> 8;
        int n = i & 0xFF;
        i = i >>> 8;
        int m = i & 0xFF;
        return c + "." + b + "." + n + "." + m;
    }

    public static String getWifiDnsServers() {
        WifiManager wifiManager = (WifiManager) AppApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            DhcpInfo wifiInfo = wifiManager.getDhcpInfo();
            // Only the Wi-Fi DHCP DNS pair is read, whatever network is active; "" comes back when
            // the service is missing.
            return dhcpAddressToString(wifiInfo.dns1) + ";" + dhcpAddressToString(wifiInfo.dns2);
        }
        return "";
    }

    /**
     * 获取系统版本信息
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
    /**
     * 获取系统型号
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }
    /**
     * 获取市场渠道
     */
    @Nullable
    public static String getChannel(Context ctx) {
        if (ctx == null) {
            return null;
        }
        String ret = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // String.valueOf turns a missing key into the text "null", while null
                        // itself comes back only when the context, package manager, app info or
                        // meta-data is absent or the package is not found.
                        ret = String.valueOf(applicationInfo.metaData.get("JPUSH_CHANNEL"));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断app是否正在运行
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            String packageName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                Log.d("isAppRunning:", appProcess.processName);
                // Matches only an entry with this process's pid whose name equals the package
                // name, so a call from a separately named process returns false.
                if (appProcess.pid == myPid && packageName.equals(appProcess.processName)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static String getProductName() {
        // A fixed product label, not read from the package.
        return "chinanews";
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            // Falls back to 0 when the package lookup fails.
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本号名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        PackageManager mPackageManager;
        PackageInfo mPackageInfo;
        String versionName = "";
        try {
            mPackageManager = context.getPackageManager();
            mPackageInfo = mPackageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = mPackageInfo.versionName;
            // A null or empty name is turned into "", so callers never get null.
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            } else {
                versionName = "";
            }
        } catch (Exception e) {
            Log.e("获取版本号错误信息", e.getMessage());
        }
        return versionName;
    }

    public static   String getRouteGateway()  {
        String gateway = "error";
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ip route list table 0");
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            BufferedReader stdOut= new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = stdOut.readLine();
            // no route output: keep the "error" result
            if (line != null) {
                String[] strBro = line.split("\\s+");
                gateway = strBro[2];
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                // The child process is destroyed whether or not reading succeeded.
                p.destroy();
            }
        }
        return gateway;
    }

    public static String getDnsServers2(Context context) {

        String[] arrDns = getDnsFromProperties();
        // Falls back to the connectivity service only when the properties gave no address.
        if (arrDns == null || arrDns.length == 0) {
            arrDns = getDnsFromConnectivity(context);
        }
        StringBuffer buffer = new StringBuffer();
        if (arrDns != null) {
            for (int i = 0; i < arrDns.length; i++) {
                buffer.append(arrDns[i]).append(" / ");
            }
        }
        return buffer.toString();
    }

    private static String[] getDnsFromProperties() {
        LinkedList<String> lstDns = new LinkedList<>();
        Process process = null;
        try {
            // read system properties
            process = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = process.getInputStream();
            LineNumberReader lnr = new LineNumberReader(new InputStreamReader(inputStream));
            String line;
            while ((line = lnr.readLine()) != null) {
                int split = line.indexOf("]: [");
                if (split == -1) {
                    continue;
                }
                String property = line.substring(1, split);
                String value = line.substring(split + 4, line.length() - 1);
                // Only names ending in .dns or .dns1 to .dns4 count; duplicates across properties
                // are kept.
                if (property.endsWith(".dns")
                        || property.endsWith(".dns1")
                        || property.endsWith(".dns2")
                        || property.endsWith(".dns3")
                        || property.endsWith(".dns4")) {
                    // normalize the address
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip == null) continue;
                    // Resolving and re-reading the address gives its standard numeric text form.
                    value = ip.getHostAddress();
                    if (value == null) continue;
                    if (value.length() == 0) continue;
                    lstDns.add(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return lstDns.isEmpty() ? new String[0] : lstDns.toArray(new String[lstDns.size()]);
    }

    private static String[] getDnsFromConnectivity(Context context) {
        LinkedList<String> arrDns = new LinkedList<>();
        // Needs API 21 and a non-null context, else an empty array is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    Network[] allNetworks = cm.getAllNetworks();
                    for (Network net : allNetworks) {
                        NetworkInfo ni = cm.getNetworkInfo(net);
                        if (ni == null) continue;
                        // Every network of the same type as the active one contributes its DNS
                        // servers, so two such networks can add the same address twice.
                        if (ni.getType() != activeNetworkInfo.getType()) continue;
                        LinkProperties properties = cm.getLinkProperties(net);
                        List<InetAddress> list = properties.getDnsServers();
                        for (InetAddress ip : list) {
                            arrDns.add(ip.getHostAddress());
                        }
                    }
                }
            }
        }
        return arrDns.isEmpty() ? new String[0] : arrDns.toArray(new String[arrDns.size()]);
    }

    // ---- the other device values the statistics, web pages and requests ask for ----
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Random letters and digits, e.g. a captcha key. */
    public static String generateRandomString(int length) {
        // A zero length gives ""; a negative length makes the StringBuilder constructor throw.
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn from the 62 letters and digits with equal chance.
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    public static String getDNS() {
        // Reports only the Wi-Fi DHCP DNS pair, not the servers from getDnsServers2.
        return getWifiDnsServers();
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        return getSystemVersion();
    }

    public static String getAndroidSysVersion() {
        return getSystemVersion();
    }

    /** The maker's system version (e.g. a vendor ROM's display id), when the build names one. */
    public static boolean hasCustomOsVersion() {
        String display = android.os.Build.DISPLAY;
        // True only when the display id is non-empty and differs from the build id, so a plain
        // build reports no custom version.
        return display != null && !display.isEmpty() && !display.equals(android.os.Build.ID);
    }

    public static String getCustomOsVersion() {
        // Returns the display id whether or not hasCustomOsVersion holds; callers check that first
        // when they need the distinction.
        return android.os.Build.DISPLAY;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
