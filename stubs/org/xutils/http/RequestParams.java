// Stand-in for xUtils 3 (org.xutils), which no registry serves.
package org.xutils.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestParams {
    private final String uri;
    private final List<Map.Entry<String, String>> bodyParams = new ArrayList<>();
    private int connectTimeout;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new AbstractMap.SimpleEntry<>(name, value == null ? "" : value));
    }

    public List<Map.Entry<String, String>> getBodyParams() {
        return bodyParams;
    }

    /** In milliseconds. */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }
}
