/*
 * Reports player events by sending HTTP GET requests to a remote log service. init must run first:
 * it sets the static identity that every event carries, taken from the device id or else a UUID
 * kept in shared preferences. startWatch, startFail and watching each check the URL against the
 * same pattern. Each then starts a new thread that builds a key/value map and passes it to
 * sendLog. sendLog turns the map into query parameters and hands the URL to getResponse, which
 * only checks the status code. Nothing is returned to callers, and failures are only logged.
 */
package com.cydarex.playsdk.logUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.albetor.sdk.instrumentation.HttpInstrumentation;
import com.albetor.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.cydarex.playsdk.PlaySdkUtils;
import com.cydarex.playsdk.QLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Instrumented
@NBSInstrumented
public class LogSendUtil {

    /**
     * sendLog joins these two as project_name + "." + endpoint to form the request host.
     */
    private static final String endpoint = "cn-hangzhou.sls.aliyuncs.com";
    private static final String project_name = "qk-data";
    /**
     * Static and shared by all event threads; it stays null until init has run.
     */
    private static String identity;

    private final String version = PlaySdkUtils.getVersion();
    /**
     * For example, model "X", release "10" and version "1.2" give "X_android10_qkplayer-sdk_1.2".
     */
    private final String agent = Build.MODEL + "_android" + Build.VERSION.RELEASE + "_" + "qkplayer-sdk_" + version;

    /**
     * Created when the class loads, so PlaySdkUtils.getVersion is called at that point;
     * getInstance returns this object.
     */
    public static LogSendUtil logSendUtil_instance = new LogSendUtil();

    /**
     * 初始化静态变量 identity--终端用户的唯一标示
     */
    public static void init(Context context) {
        // A device id that cannot be read, is empty or starts with eight zeros falls back to the
        // stored UUID. If that is also empty, "nocookie" is used.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        try {
            identity = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            // the app holds no READ_PHONE_STATE, and from Android 10 only system apps may read it
            identity = null;
        }
        QLog.d("identity1=%s", identity);
        if (TextUtils.isEmpty(identity) || identity.startsWith("00000000")) { //若果获取不到imei，获取uuid【跟系统软件绑定】
            identity = getUUID(context);
            QLog.d("identity2=%s", identity);
        }
        if (TextUtils.isEmpty(identity)) {
            identity = "nocookie";
            QLog.d("identity3=%s", identity);
        }
    }


    /**
     * 读取已存储的uuid，没有则生成并存储一个新的
     */
    public static String getUUID(Context context) {
        // The UUID is returned even if the save fails, and in that case the next call generates a
        // different one.
        String uuid = "";
        uuid = getSysShare(context);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            saveSysMap(context, uuid);
        }
        return uuid;
    }

    /**
     * 读取uuid
     */
    public static String getSysShare(Context context) {
        // The file name "player_uuid" and key "uuid" must match the ones saveSysMap writes.
        SharedPreferences prefers = context.getSharedPreferences("player_uuid", Context.MODE_PRIVATE);
        if (prefers == null) {
            return "";
        }
        String pkname = prefers.getString("uuid", "");
        return pkname;
    }

    /**
     * 存储UUID
     */
    public static boolean saveSysMap(Context context, String uuid) {
        SharedPreferences pref_share_more = context.getSharedPreferences(
                "player_uuid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref_share_more.edit();
        editor.putString("uuid", uuid);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }


    public static LogSendUtil getInstance() {
        return logSendUtil_instance;
    }

    /**
     * 发送GET请求，只检查响应码
     */
    protected static String getResponse(final String url) {
        HttpURLConnection http = null;
        try {
            URL _url = new URL(url);
            URLConnection conn = _url instanceof URL ? HttpInstrumentation.openConnection((URL)_url) : NBSInstrumentation.openConnection(_url.openConnection());
            http = (HttpURLConnection) conn;
            http.setRequestMethod("GET");
            http.setConnectTimeout(8000);
            // getResponseCode sends the request and blocks until the response headers arrive; the
            // body is never read.
            int code = http.getResponseCode();
            if (code != 200) {
                QLog.w("response failed,code=%s", code);
            }
        } catch (Exception e) {
            // Any failure here, such as a bad URL or an I/O error, is logged and swallowed.
            QLog.e("response failed ");
        } finally {
            if (http != null) {
                // Runs on every path, so the connection is released even after an exception.
                http.disconnect();
            }
        }
        // Every path returns an empty string, so callers get no response content.
        return "";
    }

    private static String readInStream(final InputStream inStream) {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream as one token; an empty stream gives "".
        Scanner s = new Scanner(inStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * The host and live id are parsed on the caller's thread. The blocking DNS lookup and the
     * request run on a new thread so the caller is not held up.
     */
    public void startWatch(final String url, final String type) {
        if (isLegal(url) == false) {
            return;
        }
        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        String wholeUrl = uri.toString();
        final String liveId = getLiveId(url);
        QLog.d("sendLog-startWatch--url=%s,host=%s,liveId=%s", wholeUrl, host, liveId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Empty when the host cannot be resolved; the event is still sent with that empty
                // value.
                String remoteIP = GetInetAddress(host);
                QLog.d("startWatch--remoteIP=%s", remoteIP);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("url", url);
                map.put("type", type);
                map.put("remote_ip", remoteIP);
                map.put("agent", agent);
                map.put("identity", identity);
                // Taken on the worker thread, so it is the time the event is sent, not the time
                // startWatch was called.
                map.put("timestamp", getCurrentTime());
                map.put("live_id", liveId);
                sendLog(map, "qk-client-watch");
            }
        }).start();//创建并启动线程

    }

    /**
     * Unlike startWatch, the live id is passed in rather than parsed from the URL. The event goes
     * to the same logstore, with reason "other", an empty type and the two error fields added.
     */
    public void startFail(final String urlStr, final String liveId, final int errorCode, final int errorType) {
        if (isLegal(urlStr) == false) {
            return;
        }
        final Uri uri = Uri.parse(urlStr);
        final String host = uri.getHost();
        QLog.d("sendLog-startFail--url=%s,host=%s ", uri.toString(), host);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String remoteIP = GetInetAddress(host);
                QLog.d("startFail--remoteIP=%s", remoteIP);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("reason", "other");
                map.put("url", urlStr);
                map.put("type", "");
                map.put("remote_ip", remoteIP);
                map.put("agent", agent);
                map.put("identity", identity);
                map.put("timestamp", getCurrentTime());
                map.put("live_id", liveId);
                // Both ints are sent as decimal strings, so -1 becomes "-1".
                map.put("error_code", String.valueOf(errorCode));
                map.put("error_type", String.valueOf(errorType));

                sendLog(map, "qk-client-watch");
            }
        }).start();
    }

    /**
     * This is a lighter event: it has no DNS lookup, agent or timestamp, and it goes to its own
     * logstore.
     */
    public void watching(final String url, final String type) {
        if (isLegal(url) == false) {
            return;
        }

        final String liveId = getLiveId(url);
        QLog.d("sendLog-watching--path=%s,type=%s,liveId=%s", url, type, liveId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("url", url);
                map.put("type", type);
                map.put("identity", identity);
                map.put("live_id", liveId);
                sendLog(map, "qk-client-in-watching");
            }
        }).start();
    }

    /**
     * Keys are appended as they are; values are percent-encoded. HashMap iteration decides the
     * parameter order.
     */
    private void sendLog(HashMap<String, String> map, final String logstore) {
        // The base URL already holds "?APIVersion=0.6.0", so each map entry below is appended with
        // a leading "&".
        String baseUrl = "http://" + project_name + "." + endpoint + "/logstores/" + logstore + "/track?APIVersion=0.6.0";
        StringBuffer sb = new StringBuffer(baseUrl);
        for (Map.Entry entry : map.entrySet()) {
            sb.append("&" + entry.getKey() + "=");
            sb.append(Uri.encode((String) entry.getValue()));
        }
        String result = sb.toString();
        QLog.d("result=%s", result);
        // Runs synchronously on the calling worker thread; every event gets its own thread.
        getResponse(result);
    }


    /**
     * The URL must start with rtmp or http (so https also passes) and contain one of the two
     * words. The greedy .* then backtracks to the last "/" that is followed by optional letters
     * and then digits. For ".../live/abc123", group 1 is "123".
     */
    final String re = "^(?:rtmp|http).*(?:quklive|qukanvideo).*/[a-zA-Z]*(\\d+).*$";

    public boolean isLegal(String url) {
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile(re);
        Matcher m = p.matcher(url);
        return m.matches();
    }

    public String getLiveId(String url) {
        Pattern p = Pattern.compile(re);
        Matcher m = p.matcher(url);
        String live_id = "";
        // The pattern is anchored, so find behaves like matches. A URL that does not match gives
        // "".
        if (m.find()) {
            live_id = m.group(1);
        }
        QLog.d("isLegal--liveId=%s", live_id);
        return live_id;
    }


    public String getCurrentTime() {
        // A new formatter per call keeps the concurrent event threads from sharing one
        // SimpleDateFormat, which is not thread-safe. The output uses the device's default time
        // zone and does not include the zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    public static String GetInetAddress(String host) {
        String IPAddress = "";
        InetAddress ReturnStr1 = null;
        try {
            ReturnStr1 = InetAddress.getByName(host);
            IPAddress = ReturnStr1.getHostAddress();
        } catch (UnknownHostException e) {
            // An unresolvable host only prints the stack trace, and the method returns "".
            e.printStackTrace();

        }
        return IPAddress;
    }

}
