package com.api.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers to every request of the main clients (RetrofitHelper,
 * StringRetrofitHelper, UserCenterRetrofitHelper): the device fields and the stored access token
 * as the accessToken header, which the server answers with the tokenStatus header that
 * HttpResponseInterceptor reads. The token is read on each request, so a refreshed token is sent
 * without rebuilding the client.
 */
public class HttpCommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("sysType", "android")
                .header("phoneModel", headerSafe(String.valueOf(Build.MODEL)))
                .header("sysVersion", String.valueOf(Build.VERSION.RELEASE));
        String accessToken = SharePreferences.getDefaultTokenSign(AppApplication.getInstance());
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header("accessToken", accessToken);
        }
        return chain.proceed(builder.build());
    }

    public static String headerSafe(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append(c == '\t' || (c >= 0x20 && c < 0x7f) ? c : '?');
        }
        return sb.toString();
    }
}
