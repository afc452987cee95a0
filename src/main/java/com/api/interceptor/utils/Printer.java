package com.api.interceptor.utils;

import android.util.Log;

import com.api.interceptor.LoggingInterceptor;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Writes the lines LoggingInterceptor asks for, as much as the builder's Level allows: BASIC the
 * request line or the status line, HEADERS also the headers, BODY also the body. Lines go to the
 * builder's Logger when one is set, else to LogHelper, under the builder's request or response
 * tag.
 */
public class Printer {

    private static final String LINE = "────────────────────────────────────────";

    protected Printer() {
        throw new UnsupportedOperationException();
    }

    /**
     * Pretty-prints a JSON object or array; any other text comes back unchanged.
     */
    public static String formatBody(String body) {
        if (TextUtils.isEmpty(body)) {
            return body;
        }
        String trimmed = body.trim();
        if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
            return body;
        }
        try {
            JsonElement element = JsonParser.parseString(trimmed);
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(element);
        } catch (RuntimeException e) {
            return body;
        }
    }

    public static void printTextRequest(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder sb = requestHead(builder, request);
        if (builder.getLevel() == Level.BODY) {
            sb.append("\nBody:\n").append(formatBody(bodyToString(request)));
        }
        print(builder, true, sb);
    }

    public static void printNonTextRequest(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder sb = requestHead(builder, request);
        if (builder.getLevel() == Level.BODY) {
            RequestBody body = request.body();
            long length = -1;
            try {
                length = body == null ? 0 : body.contentLength();
            } catch (IOException ignored) {
            }
            sb.append("\nBody: omitted (").append(length).append(" bytes, not text)");
        }
        print(builder, true, sb);
    }

    public static void printTextResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful,
                                         int code, String headers, String bodyString, List<String> segments,
                                         String message, String responseUrl) {
        StringBuilder sb = responseHead(builder, tookMs, isSuccessful, code, headers, segments, message);
        sb.insert(0, "URL: " + responseUrl + "\n");
        if (builder.getLevel() == Level.BODY) {
            sb.append("\nBody:\n").append(bodyString);
        }
        print(builder, false, sb);
    }

    public static void printNonTextResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful,
                                            int code, String headers, List<String> segments, String message) {
        StringBuilder sb = responseHead(builder, tookMs, isSuccessful, code, headers, segments, message);
        if (builder.getLevel() == Level.BODY) {
            sb.append("\nBody: omitted (not text)");
        }
        print(builder, false, sb);
    }

    private static StringBuilder requestHead(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append(request.method()).append(' ').append(request.url());
        if (builder.getLevel() == Level.HEADERS || builder.getLevel() == Level.BODY) {
            String headers = request.headers().toString();
            if (!TextUtils.isEmpty(headers)) {
                sb.append("\nHeaders:\n").append(headers.trim());
            }
        }
        return sb;
    }

    private static StringBuilder responseHead(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful,
                                              int code, String headers, List<String> segments, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("/").append(segments == null ? "" : android.text.TextUtils.join("/", segments))
                .append(" - ").append(isSuccessful ? "is success" : "failed")
                .append(" : ").append(code).append(' ').append(message)
                .append(" (").append(tookMs).append(" ms)");
        if (builder.getLevel() == Level.HEADERS || builder.getLevel() == Level.BODY) {
            if (!TextUtils.isEmpty(headers)) {
                sb.append("\nHeaders:\n").append(headers.trim());
            }
        }
        return sb;
    }

    private static String bodyToString(Request request) {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "{\"err\": \"" + e.getMessage() + "\"}";
        }
    }

    private static void print(LoggingInterceptor.Builder builder, boolean isRequest, StringBuilder text) {
        if (builder.getLevel() == Level.NONE) {
            return;
        }
        String tag = builder.getTag(isRequest);
        String body = LINE + "\n" + text + "\n" + LINE;
        Logger logger = builder.getLogger();
        if (logger != null) {
            logger.log(Log.INFO, tag, body);
        } else {
            LogHelper.log(Log.INFO, tag, body, true);
        }
    }
}
