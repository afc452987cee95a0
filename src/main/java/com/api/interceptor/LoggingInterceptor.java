/*
 * Adds fixed headers and query parameters to every request and, when enabled, logs the request and
 * the response through Printer. All settings live in the nested Builder, which the interceptor
 * keeps by reference: headers, query parameters, level, executor and mock settings are read on
 * each call, while enabled is copied once at build time. Bodies whose media subtype looks like
 * text are logged with content, others without. With an executor set, each print runs as a
 * Runnable there; otherwise it runs inline on the calling thread. Mock mode replaces the network
 * call with a delayed 200 response whose body comes from the listener.
 */
package com.api.interceptor;

import android.text.TextUtils;

import com.api.interceptor.utils.BufferListener;
import com.api.interceptor.utils.Level;
import com.api.interceptor.utils.Logger;
import com.api.interceptor.utils.Printer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unused")
public class LoggingInterceptor implements Interceptor {
    private final Builder builder;
    private final boolean enabled;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        this.enabled = builder.enabled;
    }

    public static class Builder {
        /**
         * Static, so setDefaultTag on any Builder changes the fallback tag for every Builder and
         * every interceptor built from one.
         */
        private static String defaultTag = "LoggingI";
        /**
         * Only stored and returned through getMaxLength in this class.
         */
        private int maxLength = 4;

        private BufferListener mockListener;
        private boolean mock;
        private long mockDelay;

        private Logger logger;
        private Level level = Level.BASIC;
        /**
         * Defaults to false, so without setEnabled(true) the interceptor still adds headers and
         * query parameters but never logs.
         */
        private boolean enabled;

        private Executor executor;
        /**
         * Keyed maps, so adding the same header or parameter name twice keeps only the last value,
         * and HashMap gives no fixed order when the entries are applied.
         */
        private final HashMap<String, String> headers = new HashMap<>();
        private final HashMap<String, String> queryParams = new HashMap<>();
        private boolean debug = false;

        public int getMaxLength() {
            return maxLength;
        }

        public Level getLevel() {
            return level;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        HashMap<String, String> getHeaders() {
            return headers;
        }

        HashMap<String, String> getQueryParams() {
            return queryParams;
        }

        /**
         * Picks requestTag or responseTag by direction and falls back to the shared defaultTag
         * when that tag is null or empty.
         */
        public String getTag(boolean isRequest) {
            String tag = isRequest ? requestTag : responseTag;
            if (TextUtils.isEmpty(tag)) {
                tag = defaultTag;
            }
            return tag;
        }

        private String requestTag;
        private String responseTag;

        public Logger getLogger() {
            return logger;
        }

        Executor getExecutor() {
            return executor;
        }

        public boolean isDebug() {
            return debug;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder addQueryParam(String name, String value) {
            queryParams.put(name, value);
            return this;
        }

        public Builder setDefaultTag(String defaultTag) {
            Builder.defaultTag = defaultTag;
            return this;
        }

        public Builder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder setEnabled(boolean enable) {
            this.enabled = enable;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        /**
         * The listener turns a request into the mock response body, and the delay is slept before
         * that response is built.
         */
        public Builder setMock(boolean mock, long delayMillis, BufferListener listener) {
            this.mock = mock;
            this.mockDelay = delayMillis;
            this.mockListener = listener;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Passes this Builder itself, not a copy, so later calls on the same Builder still reach
         * the built interceptor, except enabled, which the constructor copies.
         */
        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Header and parameter injection run before the enabled and level check, so they apply
        // even when logging is off.
        HashMap<String, String> headers = this.builder.getHeaders();
        if (headers.size() > 0) {
            Request.Builder requestBuilder = request.newBuilder();
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                // addHeader appends, so a header already on the request with the same name stays
                // and both values are sent.
                requestBuilder.addHeader(key, value);
            }
            request = requestBuilder.build();
        }

        HashMap<String, String> queryParams = this.builder.getQueryParams();
        if (queryParams.size() > 0) {
            // Starts from the full current URL and appends each pair; an existing parameter is
            // kept, so "/a?x=1" with x=2 added becomes "/a?x=1&x=2".
            HttpUrl.Builder urlBuilder = request.url().newBuilder(request.url().toString());
            for (String key : queryParams.keySet()) {
                String value = queryParams.get(key);
                urlBuilder.addQueryParameter(key, value);
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
        }


        if (!this.enabled || this.builder.getLevel() == Level.NONE) {
            return chain.proceed(request);
        }
        RequestBody requestBody = request.body();
        String contentType = null;
        // Only the subtype is kept, so "application/json; charset=utf-8" yields "json"; a missing
        // body or content type leaves null, which takes the non-text path.
        if (requestBody != null && requestBody.contentType() != null) {
            contentType = requestBody.contentType().subtype();
        }
        Executor executor = builder.executor;
        // With an executor set, printing is handed to it; otherwise it runs here before the call
        // proceeds.
        if (isTextContent(contentType)) {
            if (executor != null) {
                executor.execute(createRequestLogTask(builder, request));
            } else {
                Printer.printTextRequest(builder, request);
            }
        } else {
            if (executor != null) {
                executor.execute(createRequestBodyLogTask(builder, request));
            } else {
                Printer.printNonTextRequest(builder, request);
            }
        }

        Response response;
        // Timing covers the mock delay or chain.proceed and stops before the response body is
        // read, so reading the body is not counted.
        long t1 = System.nanoTime();
        if (builder.mock) {
            try {
                TimeUnit.MILLISECONDS.sleep(builder.mockDelay);
            } catch (InterruptedException e) {
                // An interrupt during the mock delay is only printed; the mock response is still
                // built and returned.
                e.printStackTrace();
            }
            // The mock carries chain.request(), the request as it came in rather than the one with
            // injected headers and parameters, and always code 200 with message "Mock".
            response = new Response.Builder()
                    .body(ResponseBody.create(MediaType.parse("application/json"),
                            builder.mockListener.stringifyRequest(request)))
                    .request(chain.request()).protocol(Protocol.HTTP_2)
                    .message("Mock").code(200).build();
        } else {
            response = chain.proceed(request);
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);


        // These values are read now so the log tasks below get fixed values instead of touching
        // the response later.
        List<String> path = request.url().pathSegments();
        String responseMessage = response.headers().toString();
        int code = response.code();
        boolean isSuccessful = response.isSuccessful();
        String message = response.message();

        ResponseBody responseBody = response.body();
        MediaType mediaType = responseBody.contentType();
        String subtype = mediaType != null ? mediaType.subtype() : null;
        if (isTextContent(subtype)) {
            // Reading string() consumes the body, which is why a new body is built from the
            // formatted text before returning; the caller then receives what Printer.formatBody
            // produced, under the original media type, not the raw bytes.
            String responseBodyString = Printer.formatBody(responseBody.string());
            String url = response.request().url().toString();
            if (executor != null) {
                executor.execute(createResponseBodyLogTask(builder, tookMs, isSuccessful, code,
                        responseMessage, responseBodyString, path, message, url));
            } else {
                Printer.printTextResponse(builder, tookMs, isSuccessful, code, responseMessage, responseBodyString, path, message, url);
            }
            ResponseBody newResponseBody = ResponseBody.create(mediaType, responseBodyString);
            return response.newBuilder().body(newResponseBody).build();
        } else {
            if (executor != null) {
                executor.execute(createResponseLogTask(builder, tookMs, isSuccessful, code,
                        responseMessage, path, message));
            } else {
                Printer.printNonTextResponse(builder, tookMs, isSuccessful, code, responseMessage, path, message);
            }
            // Non-text bodies are never read here, so the response passes on untouched.
            return response;
        }
    }

    /**
     * Substring test on the subtype: "json", "vnd.api+json" and "xhtml+xml" count as text, while
     * "octet-stream" and null do not.
     */
    private boolean isTextContent(String subtype) {
        return subtype != null && (subtype.contains("json") || subtype.contains("xml") || subtype.contains("plain") || subtype.contains("html"));
    }

    /**
     * Each factory captures its arguments as final values so the Runnable can print later on the
     * executor's thread with the same data.
     */
    private static Runnable createRequestLogTask(final Builder builder, final Request finalRequest) {
        return new Runnable() {
            @Override
            public void run() {
                Printer.printTextRequest(builder, finalRequest);
            }
        };
    }

    private static Runnable createRequestBodyLogTask(final Builder builder, final Request finalRequest) {
        return new Runnable() {
            @Override
            public void run() {
                Printer.printNonTextRequest(builder, finalRequest);
            }
        };
    }

    private static Runnable createResponseBodyLogTask(final Builder builder,
                                                      final long tookMs,
                                                      final boolean isSuccessful, final int code, final String responseMessage,
                                                      final String responseBodyString,
                                                      final List<String> path,
                                                      final String message, final String url) {
        return new Runnable() {
            @Override
            public void run() {
                Printer.printTextResponse(builder, tookMs, isSuccessful, code, responseMessage, responseBodyString, path, message, url);
            }
        };
    }

    private static Runnable createResponseLogTask(final Builder builder,
                                                  final long tookMs,
                                                  final boolean isSuccessful, final int code, final String responseMessage,
                                                  final List<String> path,
                                                  final String message) {
        return new Runnable() {
            @Override
            public void run() {
                Printer.printNonTextResponse(builder, tookMs, isSuccessful, code, responseMessage, path, message);
            }
        };
    }
}
