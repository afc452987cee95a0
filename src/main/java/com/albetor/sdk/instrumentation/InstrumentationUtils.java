/*
 * Static helpers shared by the instrumentation classes. They keep a registry of proxy addresses
 * seen so far and test a host/port or a Proxy against it. They also hold the bypass rules (https
 * below API 17, blocked URLs) and rewrite a URL by inserting the marker after its scheme. The
 * registry is a CopyOnWriteArrayList, so lookups can iterate while onAddressChange adds entries.
 */
package com.albetor.sdk.instrumentation;

import android.os.Build;

import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.proxy.ProxyConfig;
import com.albetor.sdk.util.DeviceInfo;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstrumentationUtils {
    private static final String logTag = DeviceInfo.getTagFor("");

    private static boolean initialized = false;
    // Proxy addresses reported so far
    private static CopyOnWriteArrayList<Address> addresses;

    static {
        addresses = new CopyOnWriteArrayList<>();
    }

    static boolean containsAddress(String address, int port) {
        Iterator iterator = addresses.iterator();
        Address candidate;

        do {
            if (!iterator.hasNext()) {
                return false;
            }

            candidate = (Address) iterator.next();
        } while (!candidate.getHost().equals(address) || candidate.getPort() != port);

        return true;
    }

    /**
     * The caller's resolve flag is overwritten whenever the proxy has an InetSocketAddress, so it
     * only decides the comparison for other address types. An unresolved proxy is compared with
     * each entry's unresolved form, a resolved one with the resolved form.
     */
    static boolean isKnownProxy(Proxy p, boolean resolve) {
        Object[] params = {resolve};
        SocketAddress sa = p.address();
        if (sa instanceof InetSocketAddress) {
            resolve = ((InetSocketAddress) sa).isUnresolved();
            Object[] params1 = {resolve};
        }
        Iterator iterator = addresses.iterator();

        while (iterator.hasNext()) {
            Address addr = (Address) iterator.next();
            if (p.equals(resolve ? addr.getUnresolvedHttpProxy() : addr.getHttpProxy())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null is ignored. Addresses are deduplicated by host and port, and the first entry registered
     * for a pair is the one kept.
     */
    public static void onAddressChange(Address addr) {
        if (addr == null) {
            return;
        }

        boolean found = false;
        Iterator iterator = addresses.iterator();

        while (iterator.hasNext()) {
            Address known = (Address) iterator.next();
            if (known.getHost().equals(addr.getHost()) && known.getPort() == addr.getPort()) {
                found = true;
                break;
            }
        }

        if (!found) {
            addresses.add(addr);
        }

    }

    /**
     * Sets the flag once; later calls return immediately.
     */
    static void markInitialized() {
        if (initialized) {
            return;
        }

        initialized = true;
    }

    /**
     * A null URL bypasses, as do https on API levels below 17 and URLs on the block list. The
     * block list is consulted only when the first two checks pass.
     */
    static boolean shouldBypassUrl(URL url) {
        return url == null || isLegacyHttps(url.getProtocol()) || ProxyConfig.getInstance().isBlockedUrl(url.toString());
    }

    static boolean shouldBypassUri(URI uri) {
        return uri == null || isLegacyHttps(uri.getScheme());
    }

    /**
     * The scheme is compared case-insensitively, so "HTTPS" matches; a null protocol gives false.
     */
    static boolean isLegacyHttps(String protocol) {
        return "https".equalsIgnoreCase(protocol) && isSdkBelow17();
    }

    private static boolean isSdkBelow17() {
        return (Build.VERSION.SDK_INT < 17);
    }

    static boolean isHttpsScheme(String scheme) {
        return "https".equalsIgnoreCase(scheme);
    }

    /**
     * Null when no proxy address is configured.
     */
    static Proxy getHttpProxy() {
        Address address = ProxyConfig.getInstance().getAddress();
        return address == null ? null : address.getHttpProxy();
    }

    public static String rebuildUrlForHandshake(String url) {
        if (url.contains("x-via-maa-tls")) {
            return url;
        }
        return new StringBuilder(url).insert("https://".length(), "x-via-maa-tls").toString();
    }
}
