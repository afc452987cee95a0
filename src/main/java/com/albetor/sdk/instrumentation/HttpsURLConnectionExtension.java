/*
 * Wraps an HttpsURLConnection and forwards the overridden calls to the delegate. It adds two
 * behaviours: reporting one response statistic and restricting TLS overrides. getContent,
 * getResponseCode and getInputStream call reportResponse after the delegate returns.
 * reportResponse reports at most once per wrapper, and skips reporting when the delegate's URL no
 * longer matches the one captured at construction. setSSLSocketFactory and setHostnameVerifier are
 * dropped when the host contains the x-via-maa-tls marker, so a connection rewritten by
 * rebuildUrlForHandshake keeps the delegate's own TLS settings.
 */
package com.albetor.sdk.instrumentation;

import com.albetor.sdk.stats.StatsReporter;
import com.albetor.sdk.util.DeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

public class HttpsURLConnectionExtension extends HttpsURLConnection {
    /**
     * Receives the real calls; the state inherited from the superclass is only initialised with
     * the URL, and the overridden accessors read from the delegate instead.
     */
    private final HttpsURLConnection delegate;
    private static final String logTag = DeviceInfo.getTagFor("");
    /**
     * URL at wrap time, compared later to detect that the delegate now points somewhere else, for
     * example after following a redirect.
     */
    private String originalUrl;
    /**
     * Once true, reportResponse does nothing. It is a plain field, so no cross-thread ordering is
     * enforced.
     */
    private boolean handled = false;

    public HttpsURLConnectionExtension(HttpsURLConnection delegate) {
        super(delegate.getURL());

        this.delegate = delegate;

        originalUrl = delegate.getURL().toString();
    }

    public String getCipherSuite() {
        return delegate.getCipherSuite();
    }

    public Certificate[] getLocalCertificates() {
        return delegate.getLocalCertificates();
    }

    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        return delegate.getServerCertificates();
    }

    public void addRequestProperty(String field, String newValue) {
        delegate.addRequestProperty(field, newValue);
    }

    public void disconnect() {
        delegate.disconnect();
    }

    public boolean usingProxy() {
        return delegate.usingProxy();
    }

    public void connect() throws IOException {
        delegate.connect();
    }

    public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    public void setAllowUserInteraction(boolean allowinteraction) {
        delegate.setAllowUserInteraction(allowinteraction);
    }

    public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    /**
     * The report runs only after the delegate returns. If the delegate throws, handled stays false
     * and a later successful call can still report.
     */
    public Object getContent() throws IOException {
        Object result = delegate.getContent();
        reportResponse();
        return result;
    }

    public Object getContent(Class[] types) throws IOException {
        Object result = delegate.getContent(types);
        reportResponse();
        return result;
    }

    public String getContentEncoding() {
        return delegate.getContentEncoding();
    }

    public int getContentLength() {
        return delegate.getContentLength();
    }

    public String getContentType() {
        return delegate.getContentType();
    }

    public long getDate() {
        return delegate.getDate();
    }

    public InputStream getErrorStream() {
        return delegate.getErrorStream();
    }

    public long getHeaderFieldDate(String field, long defaultValue) {
        return delegate.getHeaderFieldDate(field, defaultValue);
    }

    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    public Permission getPermission() throws IOException {
        return delegate.getPermission();
    }

    public String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    public void setRequestMethod(String method) throws ProtocolException {
        delegate.setRequestMethod(method);
    }

    public int getResponseCode() throws IOException {
        int result = delegate.getResponseCode();
        reportResponse();
        return result;
    }

    public String getResponseMessage() throws IOException {
        return delegate.getResponseMessage();
    }

    public void setChunkedStreamingMode(int chunkLength) {
        delegate.setChunkedStreamingMode(chunkLength);
    }

    public void setFixedLengthStreamingMode(int contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    public void setFixedLengthStreamingMode(long contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    public void setDefaultUseCaches(boolean defaultUseCaches) {
        delegate.setDefaultUseCaches(defaultUseCaches);
    }

    public boolean getDoInput() {
        return delegate.getDoInput();
    }

    public void setDoInput(boolean doInput) {
        delegate.setDoInput(doInput);
    }

    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    public void setDoOutput(boolean doOutput) {
        delegate.setDoOutput(doOutput);
    }

    public long getExpiration() {
        return delegate.getExpiration();
    }

    public String getHeaderField(int pos) {
        return delegate.getHeaderField(pos);
    }

    public String getHeaderField(String key) {
        return delegate.getHeaderField(key);
    }

    public int getHeaderFieldInt(String field, int defaultValue) {
        return delegate.getHeaderFieldInt(field, defaultValue);
    }

    public String getHeaderFieldKey(int posn) {
        return delegate.getHeaderFieldKey(posn);
    }

    public Map<String, List<String>> getHeaderFields() {
        return delegate.getHeaderFields();
    }

    public long getIfModifiedSince() {
        return delegate.getIfModifiedSince();
    }

    public void setIfModifiedSince(long ifModifiedSince) {
        delegate.setIfModifiedSince(ifModifiedSince);
    }

    public InputStream getInputStream() throws IOException {
        InputStream result = delegate.getInputStream();
        reportResponse();
        return result;
    }

    public long getLastModified() {
        return delegate.getLastModified();
    }

    public OutputStream getOutputStream() throws IOException {
        return delegate.getOutputStream();
    }

    public int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    public String getRequestProperty(String field) {
        return delegate.getRequestProperty(field);
    }

    public URL getURL() {
        return delegate.getURL();
    }

    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    public void setUseCaches(boolean useCaches) {
        delegate.setUseCaches(useCaches);
    }

    public void setRequestProperty(String field, String newValue) {
        delegate.setRequestProperty(field, newValue);
    }

    public String toString() {
        return delegate.toString();
    }

    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        return delegate.getPeerPrincipal();
    }

    public Principal getLocalPrincipal() {
        return delegate.getLocalPrincipal();
    }

    public HostnameVerifier getHostnameVerifier() {
        return delegate.getHostnameVerifier();
    }

    /**
     * For hosts carrying the marker, the app's verifier is silently ignored and the delegate keeps
     * its current one.
     */
    public void setHostnameVerifier(HostnameVerifier v) {
        if (isNotViaMaaHost()) {
            delegate.setHostnameVerifier(v);
        }
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return delegate.getSSLSocketFactory();
    }

    /**
     * The log line is written for every call, even when the factory is then ignored for a marker
     * host.
     */
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        DeviceInfo.infoAlways(logTag, "HttpsUrlConnection: Found user self verify certificate");
        if (isNotViaMaaHost()) {
            delegate.setSSLSocketFactory(sf);
        }
    }

    private boolean isNotViaMaaHost() {
        String host = delegate.getURL().getHost();
        return !host.contains("x-via-maa-tls");
    }

    /**
     * A changed URL marks the wrapper handled without reporting anything. Otherwise it records
     * proxy use, status code and URL. Errors from the delegate or the reporter are logged and
     * still mark it handled, so a failing report is not retried on the next call.
     */
    private void reportResponse() {
        if (!handled) {
            String url = delegate.getURL().toString();
            if (!url.equals(originalUrl)) {
                Object[] params = {originalUrl, url};
                handled = true;
                return;
            }

            try {
                StatsReporter.getInstance().recordResponse(delegate.usingProxy(), delegate.getResponseCode(), delegate.getURL());
            } catch (Throwable throwable) {
                DeviceInfo.error(logTag, "MaaFusing HttpsUrlConnection failure: ", throwable);
            }
            handled = true;
        }
    }
}
