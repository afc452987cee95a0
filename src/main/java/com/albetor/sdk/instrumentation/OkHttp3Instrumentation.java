/*
 * Rewrites OkHttp 3 client and call creation so each call can be routed through the proxy from
 * InstrumentationUtils.getHttpProxy, tagged, counted and, when proxied, given SslHelper's TLS
 * setup. newCall drives the flow: it tags plain-HTTP User-Agents, picks a proxy or none, lets
 * setupProxy reconcile that with any proxy the client already has, adds a stats interceptor, and
 * for proxied calls lets setupSsl swap the socket factory and rewrite HTTPS URLs. Clients are not
 * changed in place; each call gets a client built from client.newBuilder(). Two static maps, each
 * guarded by synchronizing on itself, are shared: factories registered through the
 * sslSocketFactory hook, and host:port keys that setupSsl prepared.
 */
package com.albetor.sdk.instrumentation;

import android.util.SparseArray;

import com.albetor.sdk.debugging.ProxySwitches;
import com.albetor.sdk.proxy.ProxyConfig;
import com.albetor.sdk.stats.StatsReporter;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.SslHelper;
import com.albetor.sdk.util.AppPaths;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Static hooks that replace OkHttp 3 client and call creation. For each call they decide whether
 * to route it through the proxy from InstrumentationUtils.getHttpProxy(). For proxied calls they
 * may also swap in SslHelper's socket factory.
 */
@NBSInstrumented
public class OkHttp3Instrumentation {

    private static final String TAG = DeviceInfo.getTagFor("OkHttp3Instrumentation");

    /**
     * Host:port keys (from hostPort) of requests that setupSsl moved to the helper socket factory;
     * entries are only ever added.
     */
    private static final HashMap<String,Boolean> handshakeHosts = new HashMap<>();
    /**
     * Socket factories that app code set through the sslSocketFactory hook, keyed by hashCode,
     * with the first factory seen for a hash kept; setupSsl reads it only to log a warning.
     */
    private static final SparseArray<SSLSocketFactory> sslSocketFactories = new SparseArray<>();

    private static final String WEBSOCKET_UPGRADE = "websocket";

    /**
     * Appended to the User-Agent of plain-HTTP requests by addMaaUserAgent; its presence stops it
     * being appended a second time.
     */
    private static final String MAA_AGENT_TAG = "maa-http-ok";

    /**
     * Pair returned by setupSsl: the client and request to actually call, either both unchanged or
     * the TLS-swapped client with a possibly rewritten URL.
     */
    static class SSLSetupResult {
        final OkHttpClient client;
        final Request request;
        SSLSetupResult(OkHttpClient client, Request request) {
            this.client = client;
            this.request = request;
        }
    }

    /**
     * Pair returned by setupProxy: a builder derived from the caller's client, and whether the
     * call goes through a proxy accepted by InstrumentationUtils.isKnownProxy.
     */
    static class ProxySetupResult {
        final OkHttpClient.Builder builder;
        final boolean proxied;
        ProxySetupResult(OkHttpClient.Builder builder, boolean proxied) {
            this.builder = builder;
            this.proxied = proxied;
        }
    }

    /**
     * Replacement for new OkHttpClient.Builder(): presets the proxy from getHttpProxy when one
     * exists, otherwise leaves OkHttp's default proxy selection.
     */
    public static OkHttpClient.Builder newOkHttpClientBuilder() {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        Proxy proxy = InstrumentationUtils.getHttpProxy();
        if (proxy != null) {
            b.proxy(proxy);
        }
        return b;
    }

    public static OkHttpClient newOkHttpClient() {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        Proxy proxy = InstrumentationUtils.getHttpProxy();
        if (proxy != null) {
            b.proxy(proxy);
        }
        // b is declared as a Builder, so for non-null b the instanceof test holds and the client
        // comes from NBSOkHttp3Instrumentation.builderInit; the same pattern recurs below.
        return !(b instanceof OkHttpClient.Builder) ? b.build()
                : NBSOkHttp3Instrumentation.builderInit(b);
    }

    /**
     * Replacement for Builder.sslSocketFactory: applies the factory as requested and records it so
     * setupSsl can recognise it later; the factory must be non-null, since its hashCode is taken.
     */
    public static OkHttpClient.Builder sslSocketFactory(OkHttpClient.Builder builder,
                                                        SSLSocketFactory sslSocketFactory) {
        OkHttpClient.Builder b = builder.sslSocketFactory(sslSocketFactory);
        synchronized (sslSocketFactories) {
            if (sslSocketFactories.get(sslSocketFactory.hashCode()) == null) {
                sslSocketFactories.put(sslSocketFactory.hashCode(), sslSocketFactory);
            }
        }
        return b;
    }

    /**
     * Application interceptor that reports each response's status code and URL to StatsReporter
     * together with whether the call was proxied.
     */
    public static class MaaOkHttp3Interceptor implements Interceptor{
        private boolean useProxy;

        MaaOkHttp3Interceptor(boolean useProxy){
            this.useProxy = useProxy;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Stats are recorded only after proceed returns; if proceed throws, the IOException
            // propagates and nothing is recorded.
            Response response = chain.proceed(request);
            try {
                StatsReporter.getInstance().recordResponse(this.useProxy,
                        response.code(),
                        request.url().url());
            } catch (Throwable t) {
                // Any failure in reporting is logged and swallowed so the response still reaches
                // the caller.
                DeviceInfo.error(TAG, "MaaOkHttp3Interceptor error: ", t);
            }
            return response;
        }
    }

    /**
     * Replacement for client.newCall(request). The proxy choice is checked in order: global
     * switch, WebSocket upgrade, blacklisted URL, each passing a null proxy so setupProxy clears a
     * known proxy; otherwise the getHttpProxy proxy, which may itself be null. Example: a plain
     * GET to a non-blacklisted URL, with no proxy on the client and a non-null getHttpProxy, comes
     * back proxied, so its client also goes through setupSsl.
     */
    public static Call newCall(OkHttpClient client, Request request) {
        if (client == null || request == null) {
            return client.newCall(request);
        }

        // The untouched request is kept for the Upgrade header check; addMaaUserAgent only
        // rewrites User-Agent.
        Request master = request;
        request = addMaaUserAgent(request);

        ProxySetupResult res;
        // When ProxySwitches reports isOkhttp3Proxy, the call is handled like a bypass with a null
        // proxy.
        if (ProxySwitches.getInstance().isOkhttp3Proxy()) {
            res = setupProxy(client, null, request);
        } else if (WEBSOCKET_UPGRADE.equalsIgnoreCase(master.header("Upgrade"))) {
            DeviceInfo.infoAlways(TAG, "This is websocket request, bypass");
            res = setupProxy(client, null, request);
        } else {
            String url = request.url().toString();
            if (ProxyConfig.getInstance().isInBlackList(url)) {
                DeviceInfo.info(TAG, "blackList contains %s", url);
                res = setupProxy(client, null, request);
            } else {
                res = setupProxy(client, InstrumentationUtils.getHttpProxy(), request);
            }
        }

        // The interceptor goes onto the per-call builder, so the caller's client does not
        // accumulate interceptors across calls.
        MaaOkHttp3Interceptor maaOkHttp3Interceptor = new MaaOkHttp3Interceptor(res.proxied);
        res.builder.addInterceptor(maaOkHttp3Interceptor);

        // Only proxied calls get the TLS changes, and setupSsl may still return the client and
        // request unchanged.
        if (res.proxied) {
            SSLSetupResult sslSetupResult = setupSsl(!(res.builder instanceof OkHttpClient.Builder)
                    ? res.builder.build()
                    : NBSOkHttp3Instrumentation.builderInit(res.builder), request);
            return sslSetupResult.client.newCall(sslSetupResult.request);
        }
        // Unproxied calls still run on a freshly built client so the stats interceptor applies to
        // them too.
        DeviceInfo.infoAlways(TAG, "newCall not set proxy");
        return (!(res.builder instanceof OkHttpClient.Builder)
                ? res.builder.build()
                : NBSOkHttp3Instrumentation.builderInit(res.builder)).newCall(request);
    }

    /**
     * Replacement for Call.Factory.newCall: only OkHttpClient factories go through newCall; any
     * other factory is called directly.
     */
    public static Call newFactoryCall(Call.Factory factory, Request request) {
        DeviceInfo.infoAlways(TAG, "newFactoryCall invoke");
        if (factory == null || request == null) {
            return factory.newCall(request);
        }

        if (!(factory instanceof OkHttpClient)) {
            return factory.newCall(request);
        }

        return OkHttp3Instrumentation.newCall((OkHttpClient) factory, request);
    }

    /**
     * Same four-step proxy decision as newCall, returned as a ProxySetupResult.
     */
    private static ProxySetupResult setupProxyForRequest(OkHttpClient client, Request request) {
        if (ProxySwitches.getInstance().isOkhttp3Proxy()) {
            return setupProxy(client, null, request);
        }

        if (WEBSOCKET_UPGRADE.equalsIgnoreCase(request.header("Upgrade"))) {
            DeviceInfo.infoAlways(TAG, "This is websocket request, bypass");
            return setupProxy(client, null, request);
        }

        String url = request.url().toString();
        if (ProxyConfig.getInstance().isInBlackList(url)) {
            DeviceInfo.info(TAG, "blackList contains %s", url);
            return setupProxy(client, null, request);
        }

        return setupProxy(client, InstrumentationUtils.getHttpProxy(), request);
    }

    /**
     * Reconciles the proxy the client already uses with maaProxy, where a null maaProxy means
     * bypass. A proxy the client set itself or got from its selector wins over maaProxy: a known
     * one is cleared to NO_PROXY on bypass or kept and counted as proxied, an unknown one is left
     * as is and not counted. Only when neither yields a proxy is maaProxy installed. Example: no
     * explicit proxy, AppPaths.selectProxies returning an empty list and a non-null maaProxy give
     * a builder with maaProxy and proxied true.
     */
    static ProxySetupResult setupProxy(OkHttpClient client, Proxy maaProxy, Request request) {
        OkHttpClient.Builder builder = client.newBuilder();
        boolean proxied = false;
        boolean shouldClearProxy = (maaProxy == null);
        DeviceInfo.info(TAG, "shouldClearProxy=%b", shouldClearProxy);
        Proxy userProxy = client.proxy();
        // An explicit proxy on the client settles the case without consulting the selector.
        if (AppPaths.hasProxy(userProxy)) {
            if (InstrumentationUtils.isKnownProxy(userProxy, false)) {
                if (shouldClearProxy) {
                    DeviceInfo.infoAlways(TAG, "clearProxy, because maa proxy is null");
                    builder.proxy(Proxy.NO_PROXY);
                } else {
                    proxied = true;
                }
            } else {
                DeviceInfo.infoAlways(TAG, "Found proxy, but not maa proxy: %s", userProxy.toString());
            }
            return new ProxySetupResult(builder, proxied);
        }

        ProxySelector userSelector = client.proxySelector();
        URI uri = toUri(request.url());
        // Without a URI the selector cannot be asked, so the call is pinned to NO_PROXY and
        // reported as not proxied.
        if (uri == null) {
            DeviceInfo.warnAlways(TAG, "get uri fail, request %s bypass", request.url().toString());
            builder.proxy(Proxy.NO_PROXY);
            return new ProxySetupResult(builder, false);
        }

        List<Proxy> proxies = AppPaths.selectProxies(userSelector, uri);
        if (!proxies.isEmpty()) {
            boolean hasOtherProxy = false;
            // Stops at the first known proxy; each unknown proxy before it is logged.
            for (Proxy proxy : proxies) {
                if (InstrumentationUtils.isKnownProxy(proxy, true)) {
                    hasOtherProxy = true;
                    break;
                }
                DeviceInfo.infoAlways(TAG, "Found selector proxy, but not maa proxy: %s", proxy.toString());
            }

            // Unknown selector proxies are left in place, so the call still goes through them
            // while proxied stays false.
            if (hasOtherProxy) {
                if (shouldClearProxy) {
                    DeviceInfo.infoAlways(TAG, "clearProxySelector");
                    builder.proxy(Proxy.NO_PROXY);
                } else {
                    proxied = true;
                }
            } else {
                DeviceInfo.infoAlways(TAG, "Found ProxySelector, but not maa proxy");
            }
            return new ProxySetupResult(builder, proxied);
        }

        // Reached only when the client has no explicit proxy and its selector yields none for this
        // URI.
        if (maaProxy != null) {
            builder.proxy(maaProxy);
            proxied = true;
        } else {
            DeviceInfo.info(TAG, "Client not set proxy because maa proxy is null");
        }
        return new ProxySetupResult(builder, proxied);
    }

    /**
     * Applies SslHelper's socket factory only when all hold: SSL is enabled in ProxyConfig,
     * SslHelper supplies a factory, the client does not already use it, and some TLS
     * ConnectionSpec has cipher suites that SslHelper.matchCipherSuites accepts against the
     * configured ones. Any failed check returns the inputs unchanged.
     */
    private static SSLSetupResult setupSsl(OkHttpClient client, Request request) {
        SSLSetupResult res = new SSLSetupResult(client, request);

        if (!ProxyConfig.getInstance().isSslEnabled()) {
            return res;
        }

        SSLSocketFactory sslSocketFactory = SslHelper.getSslSocketFactory();
        if (sslSocketFactory == null) {
            return res;
        }

        SSLSocketFactory clientSocketFactory = client.sslSocketFactory();
        if (clientSocketFactory == sslSocketFactory) {
            // Don't need replace
            return res;
        }
        // A factory registered via the sslSocketFactory hook is only logged; the replacement below
        // still goes ahead.
        synchronized (sslSocketFactories) {
            if (clientSocketFactory != null && sslSocketFactories.get(clientSocketFactory.hashCode()) != null) {
                DeviceInfo.warnAlways(TAG, "OkHttp3: Custom use self-signed certificate");
            }
        }

        // Then Check CipherSuites
        boolean caseMatched = false;
        // Cleartext specs and specs with a null cipher suite list are skipped, so a client with
        // only such specs is never switched.
        for (ConnectionSpec connectionSpec : client.connectionSpecs()) {
            if (!connectionSpec.isTls()) {
                continue;
            }
            List<CipherSuite> cipherSuites = connectionSpec.cipherSuites();
            if (cipherSuites == null) {
                continue;
            }

            String [] arrays = new String[cipherSuites.size()];
            for (int i = 0 ;i < arrays.length ; i++) {
                arrays[i] = cipherSuites.get(i).javaName();
            }

            if (SslHelper.matchCipherSuites(arrays, ProxyConfig.getInstance().getCipherSuites())) {
                caseMatched = true;
                break;
            }
        }

        if (!caseMatched) {
            return res;
        }

        // The client's own hostname verifier is wrapped by SslHelper rather than dropped, and is
        // installed with the new factory on a fresh builder.
        HostnameVerifier hostnameVerifier = SslHelper.wrapHostnameVerifier(client.hostnameVerifier());
        OkHttpClient.Builder builder = client.newBuilder()
                .sslSocketFactory(sslSocketFactory)
                .hostnameVerifier(hostnameVerifier);

        client = !(builder instanceof OkHttpClient.Builder) ? builder.build()
                : NBSOkHttp3Instrumentation.builderInit(builder);

        Request handshakeRequest = request;
        // Only HTTPS URLs are rewritten by rebuildUrlForHandshake; plain HTTP requests keep their
        // URL.
        if (request.isHttps()) {
            String rebuildUrl = InstrumentationUtils.rebuildUrlForHandshake(request.url().toString());
            DeviceInfo.info(TAG, "rebuildUrl: %s", rebuildUrl);

            /** replace url */
            handshakeRequest = request.newBuilder().url(rebuildUrl).build();
        }

        // mark this host:port is handshake
        String host = hostPort(request.url());
        // The key comes from the original request URL, not the rewritten one; a repeated host
        // keeps its single entry.
        synchronized (handshakeHosts) {
            if (!handshakeHosts.containsKey(host)) {
                handshakeHosts.put(host, true);
            }
        }

        return new SSLSetupResult(client, handshakeRequest);
    }

    /**
     * Same HTTPS-only URL rewrite that setupSsl performs inline.
     */
    private static Request rebuildRequestForHandshake(Request request) {
        if (!request.isHttps()) {
            return request;
        }
        String rebuldUrl = InstrumentationUtils.rebuildUrlForHandshake(request.url().toString());
        DeviceInfo.info(TAG, "rebuildUrl: %s", rebuldUrl);

        return request.newBuilder().url(rebuldUrl).build();
    }

    private static String hostPort(HttpUrl httpUrl) {
        return String.format(Locale.US, "%s:%d", httpUrl.host(), httpUrl.port());
    }

    /**
     * Same cipher suite scan that setupSsl performs inline: true on the first TLS spec whose
     * suites match the configured ones.
     */
    private static boolean hasMatchingCipherSuite(OkHttpClient client) {
        for (ConnectionSpec connectionSpec : client.connectionSpecs()) {
            if (!connectionSpec.isTls()) {
                continue;
            }
            List<CipherSuite> cipherSuites = connectionSpec.cipherSuites();
            if (cipherSuites == null) {
                continue;
            }

            String [] arrays = new String[cipherSuites.size()];
            for (int i = 0 ;i < arrays.length ; i++) {
                arrays[i] = cipherSuites.get(i).javaName();
            }

            if (SslHelper.matchCipherSuites(arrays, ProxyConfig.getInstance().getCipherSuites())) {
                return true;
            }
        }
        return false;
    }

    private static void dumpProxy(String msg, OkHttpClient client) {
        Proxy proxy = client.proxy();
        String output = "client proxy: " + (proxy == null ? "null" : proxy.toString());

        ProxySelector proxySelector = client.proxySelector();
        if (proxySelector != null) {
            URI uri = URI.create("http://www.baidu.com/");
            List<Proxy> proxies = proxySelector.select(uri);
            for (Proxy proxy1 : proxies) {
                output = "client proxy selector: " + proxy1.toString();
            }
        }
    }

    /**
     * Tags plain-HTTP requests: a missing User-Agent becomes Maa-Proxy followed by the tag, one
     * without the tag gets it appended (MyApp becomes MyAppmaa-http-ok), and one already
     * containing it is kept. HTTPS requests are returned unchanged.
     */
    private static Request addMaaUserAgent(Request request) {
        if (request.isHttps()) {
            return request;
        }

        String userAgent = request.header("User-Agent");
        if (userAgent == null) {
            userAgent = "Maa-Proxy" + MAA_AGENT_TAG;
        } else if(!userAgent.contains(MAA_AGENT_TAG)) {
            userAgent = userAgent + MAA_AGENT_TAG;
        }

        // Removing before adding leaves exactly one User-Agent header even if the request carried
        // several.
        return request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .build();
    }

    /**
     * Returns null instead of throwing when HttpUrl.uri() fails; setupProxy then pins the call to
     * NO_PROXY.
     */
    private static URI toUri(HttpUrl httpUrl) {
        URI uri = null;
        try {
            uri = httpUrl.uri();
        } catch (Exception e) {
            DeviceInfo.error(TAG, "", e);
        }

        return uri;
    }
}
