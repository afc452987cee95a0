// Stand-in for xUtils 3 (org.xutils), which no registry serves.
// http() sends real requests with OkHttp; image() loads pictures into views with Glide.
package org.xutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class x {
    private static final HttpManager HTTP = new HttpManager();
    private static final ImageManager IMAGE = new ImageManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static ImageManager image() {
        return IMAGE;
    }

    /** Sends requests and calls back on the main thread: onSuccess with the body or onError, then onFinished. */
    public static final class HttpManager {
        private final OkHttpClient client = new OkHttpClient();
        private final Handler main = new Handler(Looper.getMainLooper());

        /** GET, with the body parameters as the query. */
        public void get(RequestParams params, Callback.CommonCallback<String> callback) {
            HttpUrl url = HttpUrl.parse(String.valueOf(params.getUri()));
            if (url == null) {
                deliver(callback, null, new IllegalArgumentException("bad URL: " + params.getUri()));
                return;
            }
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> p : params.getBodyParams()) {
                builder.addQueryParameter(p.getKey(), p.getValue());
            }
            send(params, new Request.Builder().url(builder.build()).get().build(), callback);
        }

        /** POST, with the body parameters as a form. */
        public void post(RequestParams params, Callback.CommonCallback<String> callback) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.getBodyParams()) {
                form.add(p.getKey(), p.getValue());
            }
            HttpUrl url = HttpUrl.parse(String.valueOf(params.getUri()));
            if (url == null) {
                deliver(callback, null, new IllegalArgumentException("bad URL: " + params.getUri()));
                return;
            }
            send(params, new Request.Builder().url(url).post(form.build()).build(), callback);
        }

        private void send(RequestParams params, Request request, final Callback.CommonCallback<String> callback) {
            OkHttpClient c = params.getConnectTimeout() > 0
                    ? client.newBuilder().connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS).build() : client;
            c.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, null, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String body = response.body() == null ? "" : response.body().string();
                        if (response.isSuccessful()) {
                            deliver(callback, body, null);
                        } else {
                            HttpException e = new HttpException(response.code(), response.message());
                            e.setResult(body);
                            deliver(callback, null, e);
                        }
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private void deliver(final Callback.CommonCallback<String> callback, final String body, final Throwable error) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (error == null) {
                            try {
                                callback.onSuccess(body);
                            } catch (Throwable t) {
                                callback.onError(t, true);
                            }
                        } else {
                            callback.onError(error, false);
                        }
                    } finally {
                        callback.onFinished();
                    }
                }
            });
        }
    }

    /** Loads a picture into an ImageView with Glide, showing the options' loading and failure drawables. */
    public static final class ImageManager {
        public void bind(ImageView view, String url) {
            bind(view, url, null);
        }

        public void bind(ImageView view, String url, ImageOptions options) {
            RequestOptions requestOptions = new RequestOptions();
            if (options != null) {
                if (options.getImageScaleType() != null) {
                    view.setScaleType(options.getImageScaleType());
                }
                if (options.getLoadingDrawableId() != 0) {
                    requestOptions = requestOptions.placeholder(options.getLoadingDrawableId());
                }
                if (options.getFailureDrawableId() != 0) {
                    requestOptions = requestOptions.error(options.getFailureDrawableId());
                }
            }
            if (options != null && options.isIgnoreGif()) {
                Glide.with(view).asBitmap().load(url).apply(requestOptions).into(view);
            } else {
                Glide.with(view).load(url).apply(requestOptions).into(view);
            }
        }
    }
}
