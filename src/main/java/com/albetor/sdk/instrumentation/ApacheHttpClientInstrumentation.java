package com.albetor.sdk.instrumentation;

import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.proxy.ProxyConfig;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;

import java.io.IOException;

/**
 * HttpClient.execute as the app calls it: the request's route goes through the SDK's proxy when
 * it is running and the URL may use it, else direct.
 */
public final class ApacheHttpClientInstrumentation {
    private ApacheHttpClientInstrumentation() {
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        Address address = ProxyConfig.getInstance().getAddress();
        if (address != null && "http".equalsIgnoreCase(request.getURI().getScheme())
                && !ProxyConfig.getInstance().isBlockedUrl(request.getURI().toString())) {
            request.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(address.getHost(), address.getPort()));
        }
        return client.execute(request);
    }
}
