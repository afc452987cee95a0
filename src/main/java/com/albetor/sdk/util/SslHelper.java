package com.albetor.sdk.util;

import android.content.Context;
import android.net.http.SslCertificate;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS for the SDK's connections to its proxy, and the WebView user agent marker that tells the
 * proxy a page came through it. The proxy's own certificate ships as the asset "wspx.png"; without
 * it (or before initSsl) the platform's trust applies, and no certificate counts as the proxy's.
 */
public final class SslHelper {
    private static final String TAG = DeviceInfo.getTagFor("SslHelper");
    private static final String UA_MARKER = "x-via-maa-tls";
    private static final String UA_DEFAULT = "Maa-Proxy";
    private static final String CERT_ASSET = "wspx.png";

    private static volatile SSLContext sslContext;
    private static volatile String proxyCertDigest;

    private SslHelper() {
    }

    /**
     * Copies the proxy's certificate bundle from the assets to the SDK's folder. False if the app
     * carries none.
     */
    public static boolean unzipWspxPng(Context context) {
        File out = new File(AppPaths.getDataDir(context), CERT_ASSET);
        try (InputStream in = context.getAssets().open(CERT_ASSET);
             FileOutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            DeviceInfo.warn(TAG, "no proxy certificate: " + e.getMessage());
            return false;
        }
        try (InputStream in = new java.io.FileInputStream(out)) {
            java.security.cert.Certificate cert = java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(in);
            proxyCertDigest = Hashes.md5Hex(cert.getEncoded());
            return true;
        } catch (Exception e) {
            DeviceInfo.warn(TAG, "unreadable proxy certificate: " + e.getMessage());
            return false;
        }
    }

    /** Sets up the TLS context the proxied connections use. */
    public static boolean initSsl(Context context, boolean force) {
        if (sslContext != null && !force) {
            return true;
        }
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, null, null);
            sslContext = ctx;
            return true;
        } catch (GeneralSecurityException e) {
            DeviceInfo.error(TAG, "init ssl", e);
            return false;
        }
    }

    public static SSLContext getSslContext() {
        if (sslContext == null) {
            initSsl(null, false);
        }
        return sslContext;
    }

    public static SSLSocketFactory getSslSocketFactory() {
        SSLContext ctx = getSslContext();
        return ctx == null ? HttpsURLConnection.getDefaultSSLSocketFactory() : ctx.getSocketFactory();
    }

    public static SSLSocketFactory getSocketFactory() {
        return getSslSocketFactory();
    }

    /** The given verifier, or the platform's when null. */
    public static HostnameVerifier getHostnameVerifier(HostnameVerifier verifier) {
        return verifier != null ? verifier : HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * A verifier that accepts the names the proxy's marker adds to the host ("x-via-maa-tls") and
     * leaves everything else to the given verifier.
     */
    public static HostnameVerifier wrapHostnameVerifier(final HostnameVerifier verifier) {
        final HostnameVerifier base = getHostnameVerifier(verifier);
        return (hostname, session) -> base.verify(hostname == null ? null : hostname.replace(UA_MARKER, ""), session);
    }

    /** True when the client offers at least one suite the proxy accepts. */
    public static boolean matchCipherSuites(String[] clientSuites, String[] proxySuites) {
        if (clientSuites == null || proxySuites == null) {
            return false;
        }
        Set<String> accepted = new HashSet<>(Arrays.asList(proxySuites));
        for (String s : clientSuites) {
            if (accepted.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /** True only for the proxy's own certificate, which the SDK itself issued. */
    public static boolean isTrustedCertificate(SslCertificate certificate) {
        if (certificate == null || TextUtils.isEmpty(proxyCertDigest)) {
            return false;
        }
        X509Certificate x509 = certificate.getX509Certificate();
        if (x509 == null) {
            return false;
        }
        try {
            return proxyCertDigest.equals(Hashes.md5Hex(x509.getEncoded()));
        } catch (Exception e) {
            return false;
        }
    }

    /** Appends the proxy marker to the WebView's user agent. */
    public static void setupWebViewUserAgent(WebView webView) {
        String ua = webView.getSettings().getUserAgentString();
        if (TextUtils.isEmpty(ua)) {
            webView.getSettings().setUserAgentString(UA_DEFAULT + UA_MARKER);
        } else if (!ua.endsWith(UA_MARKER)) {
            webView.getSettings().setUserAgentString(ua + UA_MARKER);
        }
    }

    /** Removes the proxy marker from the WebView's user agent. */
    public static void resetWebViewUserAgent(WebView webView) {
        String ua = webView.getSettings().getUserAgentString();
        if (ua != null && ua.contains(UA_MARKER)) {
            ua = ua.replace(UA_MARKER, "");
            webView.getSettings().setUserAgentString(UA_DEFAULT.equalsIgnoreCase(ua) ? "" : ua);
        }
    }
}
