/*
 * Routes Apache Commons HttpClient requests through the configured proxy address when no proxy is
 * already set. For HTTPS with HTTPS proxying enabled, it also replaces the process-wide "https"
 * Protocol with one backed by the SSL context from SslHelper. executeMethod is the entry point. It
 * first checks the bypass rules, then shouldProxy writes the proxy into the host configuration.
 * Whether the Protocol gets registered then decides if the x-via-maa-tls marker is added to or
 * stripped from the client's User-Agent parameter, and finally the request runs. The custom socket
 * factory is a lazily built static shared by every call, and the Protocol registry it feeds is
 * global, so one call affects every HttpClient in the process.
 */
package com.albetor.sdk.instrumentation;

import android.text.TextUtils;

import com.albetor.sdk.debugging.ProxySwitches;
import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.proxy.ProxyConfig;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.SslHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.ControllerThreadSocketFactory;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

public class CommonsHttpClientInstrumentation {
    /**
     * Stock library factory, kept only so the registered https factory can be compared against it;
     * a registered factory that is neither this nor ours is logged as the app's own certificate
     * handling.
     */
    private static final SSLProtocolSocketFactory sslProtocolSocketFactory = new SSLProtocolSocketFactory();

    private static final String logTag = DeviceInfo.getTagFor("CommonsHttpClientInstrumentation");

    /**
     * Built on first use by getCustomSocketFactory; stays null while SslHelper yields no context
     * or socket factory, so a later call tries again.
     */
    private static ProtocolSocketFactory customSocketFactory = null;

    /**
     * Synchronized so concurrent first callers build and share a single wrapper; returns null when
     * no SSL context or socket factory is available, which callers treat as "do not register".
     */
    private synchronized static ProtocolSocketFactory getCustomSocketFactory() {
        if (customSocketFactory == null) {
            SSLContext sslContext = SslHelper.getSslContext();
            if (sslContext != null) {
                SSLSocketFactory sf = sslContext.getSocketFactory();
                if (sf != null) {
                    customSocketFactory = new CustomizedSecureProtocolSocketFactory(sf);
                }
            }
        }
        return customSocketFactory;
    }

    /**
     * Adapts a javax SSLSocketFactory to the Commons HttpClient socket factory interface; every
     * overload except the parameterised one forwards straight to the wrapped factory.
     */
    public static class CustomizedSecureProtocolSocketFactory implements SecureProtocolSocketFactory {

        private final SSLSocketFactory socketFactory;

        public CustomizedSecureProtocolSocketFactory(SSLSocketFactory socketFactory) {
            this.socketFactory = socketFactory;
        }

        @Override
        public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException, UnknownHostException {
            return socketFactory.createSocket(socket, s, i, b);
        }

        @Override
        public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
            return socketFactory.createSocket(s, i, inetAddress, i1);
        }

        @Override
        public Socket createSocket(String s, int i, InetAddress inetAddress, int i1, HttpConnectionParams httpConnectionParams) throws IOException, UnknownHostException, ConnectTimeoutException {
            // Unlike the other overloads, this one needs the connection params to read the
            // timeout, so null is rejected up front.
            if (httpConnectionParams == null) {
                throw new IllegalArgumentException("Parameters may not be null");
            }
            int timeout = httpConnectionParams.getConnectionTimeout();

            // A timeout of 0 means no connect limit, so the socket is created directly. Otherwise,
            // for example with 5000, ControllerThreadSocketFactory creates it on a helper thread
            // and throws ConnectTimeoutException if that takes longer than 5000 ms.
            if (timeout == 0) {
                return createSocket(s, i, inetAddress, i1);
            } else {
                return ControllerThreadSocketFactory.createSocket(
                        this,
                        s,
                        i,
                        inetAddress,
                        i1,
                        timeout);
            }
        }

        @Override
        public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
            return socketFactory.createSocket(s, i);
        }
    }

    /**
     * Returns the HTTP status code from httpClient.executeMethod. Every branch ends in exactly one
     * call to it, so the request runs once whether or not proxying applies.
     */
    public static int executeMethod(HttpClient httpClient, HostConfiguration hostConfiguration, HttpMethod httpMethod, HttpState httpState)
            throws IOException, HttpException {

        // Bypassed requests run untouched: no proxy is set and the User-Agent is neither marked
        // nor stripped.
        if (shouldBypass(httpMethod)) {
            return httpClient.executeMethod(hostConfiguration, httpMethod, httpState);
        } else if (shouldProxy(httpClient, hostConfiguration, httpMethod)) {
            boolean isHttps = isHttps(httpMethod);
            boolean registered = false;
            // The https Protocol is only swapped when the request is HTTPS, HTTPS proxying is on,
            // and a custom factory could be built.
            if (isHttps && ProxyConfig.getInstance().isHttpsProxyEnabled()) {
                ProtocolSocketFactory scf = getCustomSocketFactory();
                if (scf != null) {
                    Protocol currProtocol = Protocol.getProtocol("https");
                    if (currProtocol != null && currProtocol.getSocketFactory() != null) {
                        Object[] params = {scf.hashCode()};
                        params = new Object[]{customSocketFactory.hashCode()};
                        params = new Object[]{currProtocol.getSocketFactory().hashCode()};
                        // Identity comparison: if our factory is already registered, nothing is
                        // re-registered. Any other factory is replaced by a Protocol on default
                        // port 443 that uses ours.
                        if (currProtocol.getSocketFactory() != scf) {
                            if (!currProtocol.getSocketFactory().equals(sslProtocolSocketFactory)) {
                                // user self verify certificate
                                DeviceInfo.infoAlways(logTag, "CommonsHttpClient ：Found user self verify certificate");
                            }
                            Protocol newProtocol = new Protocol("https", scf, 443);
                            Protocol.registerProtocol("https", newProtocol);
                        } else {
                            DeviceInfo.warn(logTag, "Already register our https scheme, ignore");
                        }
                    } else {
                        Protocol newProtocol = new Protocol("https", scf, 443);
                        Protocol.registerProtocol("https", newProtocol);
                    }
                    // Set to true whenever a factory exists, including the already-registered
                    // case, so the User-Agent is marked on every proxied HTTPS call.
                    registered = true;
                }
            }

            if (registered) {
                String ua = (String) httpClient.getParams().getParameter(HttpMethodParams.USER_AGENT);
                // A missing User-Agent becomes "Maa-Proxy" followed by the marker. An existing one
                // gets the marker appended once, for example "MyApp/1.0" becomes
                // "MyApp/1.0x-via-maa-tls"; the contains check stops repeat calls from appending
                // it twice.
                if (ua == null) {
                    ua = "Maa-Proxy" + "x-via-maa-tls";
                } else if (!ua.contains("x-via-maa-tls")) {
                    ua += "x-via-maa-tls";
                }
                Object[] params = {ua};
                httpClient.getParams().setParameter(HttpMethodParams.USER_AGENT, ua);
            } else {
                // The User-Agent is a client-level parameter, so a marker left by an earlier
                // proxied HTTPS call on the same client must be removed before this request is
                // sent.
                stripUserAgentMarker(httpClient);
            }
        } else {
            stripUserAgentMarker(httpClient);
        }
        return httpClient.executeMethod(hostConfiguration, httpMethod, httpState);
    }

    /**
     * Prefers the explicit host configuration and falls back to the client's own; with neither
     * available, nothing is proxied.
     */
    private static boolean shouldProxy(HttpClient httpClient, HostConfiguration hostConfiguration, HttpMethod httpMethod) {
        if (hostConfiguration != null) {
            return applyProxy(hostConfiguration, httpMethod);
        } else if (httpClient != null) {
            return applyProxy(httpClient.getHostConfiguration(), httpMethod);
        } else {
            return false;
        }
    }

    /**
     * Only fills in a proxy when none is configured (no host, or port -1), so a proxy the app set
     * itself is left alone and reported as not proxied. The setting persists on the configuration
     * object for later requests.
     */
    private static boolean applyProxy(HostConfiguration hostConfiguration, HttpMethod httpMethod) {
        if (hostConfiguration == null) {
            return false;
        } else if (hostConfiguration.getProxyHost() == null || hostConfiguration.getProxyPort() == -1) {
            Address address = ProxyConfig.getInstance().getAddress();
            boolean isProxyBlockUrl = false;

            // If reading the URI or checking the block list fails, the error is logged and the URL
            // counts as not blocked.
            try {
                isProxyBlockUrl = ProxyConfig.getInstance().isBlockedUrl(httpMethod.getURI().toString());
            } catch (Exception e) {
                DeviceInfo.error(logTag, "", e);
            }

            if (address != null && !isProxyBlockUrl) {
                hostConfiguration.setProxy(address.getHost(), address.getPort());
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true (bypass) when the switch reports isCommonClientProxy, when the method is null,
     * or when the URI cannot be read. Otherwise it returns true only for https on API levels below
     * 17.
     */
    private static boolean shouldBypass(HttpMethod httpMethod) {
        if (ProxySwitches.getInstance().isCommonClientProxy()) {
            return true;
        } else if (httpMethod != null) {
            try {
                return InstrumentationUtils.isLegacyHttps(httpMethod.getURI().getScheme());
            } catch (Exception e) {
                DeviceInfo.error(logTag, "check bypass", e);
            }
        }
        return true;
    }

    /**
     * Returns false when the method's URI cannot be parsed, so such requests take the non-HTTPS
     * path.
     */
    private static boolean isHttps(HttpMethod httpMethod) {
        try {
            boolean isHttps = InstrumentationUtils.isHttpsScheme(httpMethod.getURI().getScheme());
            return isHttps;
        } catch (URIException e) {
            DeviceInfo.error(logTag, "check https error", e);
        }
        return false;
    }

    /**
     * Applies the same https registration as the inline block in executeMethod and returns whether
     * our factory ends up registered: true when it is newly registered or already in place, false
     * when the request is not HTTPS, proxying is off, or no factory exists.
     */
    private static boolean registerHttpsScheme(HttpMethod httpMethod) {
        if (isHttps(httpMethod) && ProxyConfig.getInstance().isHttpsProxyEnabled()) {
            ProtocolSocketFactory scf = getCustomSocketFactory();
            if (scf == null) {
                return false;
            }
            Protocol currProtocol = Protocol.getProtocol("https");
            if (currProtocol != null && currProtocol.getSocketFactory() != null) {
                Object[] params = {scf.hashCode()};
                params = new Object[]{customSocketFactory.hashCode()};
                params = new Object[]{currProtocol.getSocketFactory().hashCode()};
                if (currProtocol.getSocketFactory() != scf) {
                    if (!currProtocol.getSocketFactory().equals(sslProtocolSocketFactory)) {
                        // user self verify certificate
                        DeviceInfo.infoAlways(logTag, "CommonsHttpClient ：Found user self verify certificate");
                    }
                    Protocol newProtocol = new Protocol("https", scf, 443);
                    Protocol.registerProtocol("https", newProtocol);
                    return true;
                } else {
                    DeviceInfo.warn(logTag, "Already register our https scheme, ignore");
                    return true;
                }
            } else {
                Protocol newProtocol = new Protocol("https", scf, 443);
                Protocol.registerProtocol("https", newProtocol);
                return true;
            }
        }
        return false;
    }

    /**
     * A User-Agent containing "Maa-Proxy" was built entirely by the marker code, so it is reset to
     * null. Otherwise only the marker is removed, for example "MyApp/1.0x-via-maa-tls" becomes
     * "MyApp/1.0". The value is written back in every case, including when it is null or empty.
     */
    private static void stripUserAgentMarker(HttpClient httpClient) {
        String ua = (String) httpClient.getParams().getParameter(HttpMethodParams.USER_AGENT);
        if (!TextUtils.isEmpty(ua)) {
            if (ua.contains("Maa-Proxy")) {
                ua = null;
            } else {
                if (ua.contains("x-via-maa-tls")) {
                    String s = "x-via-maa-tls";
                    ua = ua.replace(s, "");
                    Object[] params = {ua};
                }
            }
        }
        Object[] params = {ua};
        httpClient.getParams().setParameter(HttpMethodParams.USER_AGENT, ua);
    }

    /**
     * Same marking rule as the inline block in executeMethod: a null User-Agent becomes
     * "Maa-Proxy" plus the marker, and any other value gets the marker appended unless it already
     * contains it.
     */
    private static void addUserAgentMarker(HttpClient httpClient) {
        String ua = (String) httpClient.getParams().getParameter(HttpMethodParams.USER_AGENT);
        if (ua == null) {
            ua = "Maa-Proxy" + "x-via-maa-tls";
        } else {
            if (!ua.contains("x-via-maa-tls")) {
                ua += "x-via-maa-tls";
            }
        }
        Object[] params = {ua};
        httpClient.getParams().setParameter(HttpMethodParams.USER_AGENT, ua);
    }
}
