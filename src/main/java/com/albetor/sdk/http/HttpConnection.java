package com.albetor.sdk.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data POST: parts are collected with addPart and sent on the first
 * getResponseCode(); the body is then read with getResponseBody().
 */
public final class HttpConnection {
    private final String url;
    private final List<Part> parts = new ArrayList<>();
    private final String boundary = "----sdk" + UUID.randomUUID().toString().replace("-", "");
    private int connectTimeout = 15000;
    private int readTimeout = 15000;
    private HttpURLConnection connection;
    private int responseCode = -1;
    private String responseBody;

    private HttpConnection(String url) {
        this.url = url;
    }

    public static HttpConnection post(CharSequence url) {
        return new HttpConnection(url.toString());
    }

    public void setConnectTimeout(int ms) {
        connectTimeout = ms;
    }

    public void setReadTimeout(int ms) {
        readTimeout = ms;
    }

    /** A form field (fileName null) or a file part of type text/plain. */
    public HttpConnection addPart(String name, String fileName, String value) {
        return addPart(name, fileName, fileName == null ? null : "text/plain", value);
    }

    public HttpConnection addPart(String name, String fileName, String contentType, String value) {
        parts.add(new Part(name, fileName, contentType, value == null ? "" : value));
        return this;
    }

    /** Sends the request (once) and gives the HTTP status. */
    public int getResponseCode() throws IOException {
        if (connection == null) {
            send();
        }
        return responseCode;
    }

    public String getResponseBody() throws IOException {
        if (connection == null) {
            send();
        }
        if (responseBody == null) {
            InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            responseBody = out.toString("UTF-8");
            connection.disconnect();
        }
        return responseBody;
    }

    /**
     * With the backend.url setting (a machine running the backend replacement), the SDK's hosts
     * (config endpoint, web-monitor upload) are that backend: a request keeps its path and query.
     */
    private static URL routed(String url) throws IOException {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.trim().isEmpty()) {
            return new URL(url);
        }
        URL to = new URL(backend.trim());
        return new URL(to.getProtocol(), to.getHost(), to.getPort(), new URL(url).getFile());
    }

    private void send() throws IOException {
        connection = (HttpURLConnection) routed(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            for (Part p : parts) {
                StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(p.name).append('"');
                if (p.fileName != null) {
                    head.append("; filename=\"").append(p.fileName).append('"');
                }
                head.append("\r\n");
                if (p.contentType != null) {
                    head.append("Content-Type: ").append(p.contentType).append("\r\n");
                }
                head.append("\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                out.write(p.value.getBytes(StandardCharsets.UTF_8));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        responseCode = connection.getResponseCode();
    }

    private static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final String value;

        Part(String name, String fileName, String contentType, String value) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.value = value;
        }
    }
}
