package com.albetor.sdk.proxy;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * A proxy endpoint: host and port, and the java.net.Proxy that sends HTTP through it.
 */
public final class Address {
    private final String host;
    private final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /** The proxy, its host resolved (the service gives an address, so nothing is looked up). */
    public Proxy getHttpProxy() {
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
    }

    /** The same proxy with its host left unresolved. */
    public Proxy getUnresolvedHttpProxy() {
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address)) {
            return false;
        }
        Address a = (Address) o;
        return port == a.port && (host == null ? a.host == null : host.equals(a.host));
    }

    @Override
    public int hashCode() {
        return (host == null ? 0 : host.hashCode()) * 31 + port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
