/*
 * Intercepts OkHttp WebSocket creation. For an OkHttpClient, it takes the builder produced by
 * OkHttp3Instrumentation.setupProxy and adds the interceptor with the returned proxied flag. It
 * then builds a new client through builderInit and opens the socket on that client rather than the
 * caller's. Factories that are not OkHttpClient are forwarded unchanged.
 */
package com.albetor.sdk.instrumentation;

import com.albetor.sdk.util.DeviceInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

@NBSInstrumented
public class OkHttp350Instrumentation {
    private static final String logTag = DeviceInfo.getTagFor("");

    public static WebSocket newWebSocket(OkHttpClient client, Request request, WebSocketListener listener) {
        DeviceInfo.infoAlways(logTag, "newWebSocket invoke");
        // Any non-null client goes through the proxied path.
        if (client != null) {
            DeviceInfo.infoAlways(logTag, "WebSocket request bypass");
            return newProxiedWebSocket(client, request, listener);
        } else {
            return client.newWebSocket(request, listener);
        }
    }

    public static WebSocket newWebSocket(WebSocket.Factory client, Request request, WebSocketListener listener) {
        DeviceInfo.infoAlways(logTag, "factory newWebSocket invoke");
        // Only a concrete OkHttpClient can be rebuilt through a builder; any other factory opens
        // the socket itself.
        if (client instanceof OkHttpClient) {
            OkHttpClient okHttpClient = (OkHttpClient) client;
            DeviceInfo.infoAlways(logTag, "Factory create WebSocket request bypass");
            return newProxiedWebSocket(okHttpClient, request, listener);
        } else {
            DeviceInfo.infoAlways(logTag, "factory not instanceof OkHttpClient");
            return client.newWebSocket(request, listener);
        }
    }

    private static WebSocket newProxiedWebSocket(OkHttpClient client, Request request, WebSocketListener listener) {
        // Passes null as the second argument. The result carries both the builder to extend and
        // the proxied flag that the interceptor is constructed with.
        OkHttp3Instrumentation.ProxySetupResult result = OkHttp3Instrumentation.setupProxy(client, null, request);

        result.builder.addInterceptor(new OkHttp3Instrumentation.MaaOkHttp3Interceptor(result.proxied));

        client = NBSOkHttp3Instrumentation.builderInit(result.builder);

        return client.newWebSocket(request, listener);
    }

}
