/*
 * Replacement for OkUrlFactory.open from the com.squareup OkHttp: before opening, it lets
 * OkHttpInstrumentation.setupProxy configure the factory's client with the getHttpProxy proxy, or
 * a null proxy for blacklisted URLs, then opens the connection through
 * NBSOkHttpInstrumentation.urlFactoryOpen. When setupProxy reports true and the result is an
 * HttpsURLConnection, it is wrapped in HttpsURLConnectionExtension.
 */
package com.albetor.sdk.instrumentation;

import com.albetor.sdk.proxy.ProxyConfig;
import com.albetor.sdk.util.DeviceInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttpInstrumentation;
import com.squareup.okhttp.OkUrlFactory;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

@NBSInstrumented
public class OkHttpUrlConnectionInstrumentation {

    private static final String TAG = DeviceInfo.getTagFor("OkHttpUrlConnectionInstrumentation");

    public static HttpURLConnection open(OkUrlFactory factory, final URL url) {
        boolean setUp = false;
        if (factory != null) {
            Proxy proxy = null;
            if (!ProxyConfig.getInstance().isInBlackList(url.toString())) {
                proxy = InstrumentationUtils.getHttpProxy();
            }

            setUp = OkHttpInstrumentation.setupProxy(factory.client(),
                    proxy,
                    new OkHttpInstrumentation.SetupProxyListener() {
                        @Override
                        public final URI getUri() {
                            // The URI is supplied on demand; a URL that cannot be converted yields
                            // null after logging.
                            URI uri = null;
                            try {
                                uri = url.toURI();
                            } catch (Exception e) {
                                DeviceInfo.error(TAG, "url.toURI()", e);
                            }
                            return uri;
                        }
                    });
        }

        // The connection is opened whether or not setup ran; setUp only decides the HTTPS
        // wrapping.
        HttpURLConnection connection = NBSOkHttpInstrumentation.urlFactoryOpen(factory.open(url));
        if (setUp && connection instanceof HttpsURLConnection) {
            return new HttpsURLConnectionExtension((HttpsURLConnection)connection);
        }
        return connection;
    }
}
