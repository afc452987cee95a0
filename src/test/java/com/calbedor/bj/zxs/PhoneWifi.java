package com.calbedor.bj.zxs;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The host as a phone on Wi-Fi: its lease (Robolectric's own has none, so getDhcpInfo() is null) is the
 * host's loopback network, whose 127.0.0.1 is its gateway, DNS and DHCP server. Applied to every test,
 * AppStart included, by src/test/resources/robolectric.properties, beside PhoneStorage.
 */
@Implements(WifiManager.class)
public class PhoneWifi extends ShadowWifiManager {

    @Implementation
    @Override
    protected DhcpInfo getDhcpInfo() {
        DhcpInfo lease = new DhcpInfo();
        lease.ipAddress = lease.gateway = lease.dns1 = lease.serverAddress = 0x0100007f; // 127.0.0.1, low byte first
        lease.netmask = 0x000000ff;                                                    // 255.0.0.0
        lease.leaseDuration = 86400;
        return lease;
    }
}
