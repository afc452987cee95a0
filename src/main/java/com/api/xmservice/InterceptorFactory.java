/*
 * Builds an OkHttp interceptor that copies each outgoing request, adds a fixed set of headers
 * describing the device, the app and the signed-in user, and then passes the copy down the chain.
 * The user's profile and stored token are read again on every request, so changes to them apply to
 * the next call without building a new interceptor. The nickname is URL-encoded before it is sent.
 * The phone account loses everything up to its first dash and is then encrypted.
 */
package com.api.xmservice;

import android.os.Build;

import com.api.interceptor.HttpCommonInterceptor;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.AESUtils;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.UserCenter;
import com.calbedor.bj.zxs.utils.Utils;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class InterceptorFactory {

    public static String interceptorName = "Interceptor";

    //创建拦截器
    public static Interceptor createInterceptor() {
        // Each call returns a new stateless instance, so one can be shared across clients and
        // threads.
        return new Interceptor() {
            // 通过 拦截器 将一些公共信息添加到请求头中
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request origin = chain.request();

                UserCenter userCenter = UserCenter.INSTANCE;
                String headImg = userCenter.getUserInfo2().getHeadImg();
                String nickname = userCenter.getUserInfo2().getNickName() ;
                String phoneAccount = userCenter.getUserInfo2().getPhoneAccount();
                // URLEncoder turns non-ASCII text into %XX escapes and spaces into "+", which
                // keeps the value within the characters OkHttp accepts in a header value; a null
                // nickname stays null here.
                String nickName = nickname == null ? null : URLEncoder.encode(nickname);
                // 去掉区号前缀，只保留 "-" 之后的号码
                if (phoneAccount != null && phoneAccount.contains("-")) {
                    // Keeps only the text after the first dash, so "86-12345" becomes "12345"; an
                    // account with no dash is left as it is.
                    String s = phoneAccount.substring(phoneAccount.indexOf("-") + 1);
                    phoneAccount = s;
                }
                // OkHttp's addHeader does not accept null values, so a missing account is sent as
                // an empty string rather than encrypted.
                phoneAccount = (phoneAccount == null) ? "" : AESUtils.encryptStripped(phoneAccount);

                String accessToken = SharePreferences.getDefaultTokenSign(AppApplication.getContext());
                // addHeader appends, so if the original request already carries one of these
                // names, both values are sent.
                Request request = origin.newBuilder()
                    .addHeader("sysType", "android")
                    .addHeader("phoneModel", HttpCommonInterceptor.headerSafe(Build.MODEL))
                    .addHeader("sysVersion", Build.VERSION.RELEASE)
                    .addHeader("phone", phoneAccount)
                    .addHeader("nickName", nickName == null ? "" : nickName)
                    .addHeader("headImg", headImg == null ? "" : headImg)
                    .addHeader("version_chinanews", DeviceInfoUtil.getVersionName(AppApplication.getContext()))
                    .addHeader("deviceId_chinanews", DeviceInfoUtil.getDeviceId(AppApplication.getContext()))
                    .addHeader("platform_chinanews", "android")
                    .addHeader("source", "exampleapp")
                    .addHeader("appKey", "YOUR_APP_KEY")
                    .addHeader("isRoot",Utils.isRoot()+"")
                    .addHeader("androidSysVersion", DeviceInfoUtil.getSystemVersion())
                    .addHeader("accessToken",accessToken)
                    .build();
                // Only the rebuilt request goes on down the chain; the original is used just as a
                // template.
                return chain.proceed(request);
            }
        };

    }
}
