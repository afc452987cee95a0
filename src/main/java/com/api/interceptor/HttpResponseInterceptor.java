/*
 * Checks the tokenStatus header on every response and keeps the stored access token current. For
 * "expired" it calls storeAccessToken, closes the first response and sends the request once more
 * with the saved token in an accessToken header. The retry's response is returned without being
 * checked again, so there is at most one retry per call. For "refresh" it starts a token fetch
 * through a callback and returns the original response, while "normal", "invalid" and any other
 * value change nothing. With no header, a fetch starts only when the saved token still equals a
 * fixed default value.
 */
package com.api.interceptor;

import android.text.TextUtils;

import com.api.CallBack;
import com.api.exception.ApiException;
import com.api.service.GetAccessTokenApi;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.utils.AESUtils;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpResponseInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);

    // Null when the header is absent, which sends control to the else branch below.
    String tokenStatus = response.headers().get("tokenStatus");

    if (!TextUtils.isEmpty(tokenStatus)) {
      switch (tokenStatus) {
        case "normal":
          break;
        // The token is stored before the request is rebuilt, so the retry reads the new token. The
        // first response is closed and the retry's response is returned instead.
        case "expired":
          //实时获取accessToken，然后再存储
          new GetAccessTokenApi(AppApplication.getInstance()).storeAccessToken();
          response.close();
          Request newRequest2 = request.newBuilder().addHeader("accessToken", SharePreferences.getDefaultTokenSign(AppApplication.getInstance())).build();
          return chain.proceed(newRequest2);
        case "refresh":
          // The callback decrypts the fetched result with the default key and saves it; the
          // current response is returned as is, and onError does nothing, so a failed fetch leaves
          // the saved token unchanged.
          new GetAccessTokenApi(AppApplication.getInstance())
              .fetchAccessToken(new CallBack<String>() {
                @Override public void onSuccess(String result) {
                  String accessToken = AESUtils.decryptWithDefaultKey(result);
                  SharePreferences.saveTokenSign(AppApplication.getInstance(), accessToken);
                }

                @Override public void onError(ApiException e) {
                }
              });
          break;
        case "invalid":
          break;

      }
    } else {
      //没有tokenStatus字段
      String defaultAccessToken = SharePreferences.getDefaultTokenSign(AppApplication.getInstance());
      // Calling equals on the literal keeps a null saved token from throwing; any token other than
      // this value skips the fetch.
      if ("init@YOUR_GUEST_ACCESS_TOKEN"
          .equals(defaultAccessToken)) {
        new GetAccessTokenApi(AppApplication.getInstance())
            .fetchAccessToken(new CallBack<String>() {
              @Override public void onSuccess(String result) {
                String accessToken = AESUtils.decryptWithDefaultKey(result);
                SharePreferences.saveTokenSign(AppApplication.getInstance(), accessToken);
              }

              @Override public void onError(ApiException e) {
              }
            });
      }
    }

    return response;
  }
}
