// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
// Sends real requests with OkHttp and calls back on the main thread with the body (or the downloaded
// file) or the error.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** GET puts the body parameters in the query, POST sends them as a form. */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<String> callBack) {
        HttpUrl parsed = HttpUrl.parse(String.valueOf(url));
        if (parsed == null) {
            fail(callBack, 0, new IllegalArgumentException("bad URL: " + url));
            return;
        }
        Request.Builder request = new Request.Builder();
        if (method == HttpRequest.HttpMethod.GET) {
            HttpUrl.Builder query = parsed.newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> p : params.getBodyParams()) {
                    query.addQueryParameter(p.getKey(), p.getValue());
                }
            }
            request.url(query.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> p : params.getBodyParams()) {
                    form.add(p.getKey(), p.getValue());
                }
            }
            request.url(parsed).post(form.build());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, 0, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        succeed(callBack, new ResponseInfo<>(response.code(), body));
                    } else {
                        fail(callBack, response.code(), new IOException(response.message()));
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Saves what the URL serves into the target file. */
    public void download(String url, final String target, final RequestCallBack<File> callBack) {
        HttpUrl parsed = HttpUrl.parse(String.valueOf(url));
        if (parsed == null) {
            fail(callBack, 0, new IllegalArgumentException("bad URL: " + url));
            return;
        }
        CLIENT.newCall(new Request.Builder().url(parsed).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, 0, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        fail(callBack, response.code(), new IOException(response.message()));
                        return;
                    }
                    File file = new File(target);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    succeed(callBack, new ResponseInfo<>(response.code(), file));
                } catch (IOException e) {
                    fail(callBack, response.code(), e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void succeed(final RequestCallBack<T> callBack, final ResponseInfo<T> info) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(info);
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, int code, final Exception cause) {
        final HttpException error = new HttpException(code, cause.getMessage(), cause);
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
