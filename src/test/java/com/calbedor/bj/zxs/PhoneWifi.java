package com.calbedor.bj.zxs;

import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The host as a phone on Wi-Fi: its lease (Robolectric's own has none, so getDhcpInfo() is null) is the
 * host's loopback network, whose 127.0.0.1 is its gateway, DNS and DHCP server; and, by {@link Active},
 * that Wi-Fi is the active network. Both are applied to every test, AppStart included, by
 * src/test/resources/robolectric.properties, beside PhoneStorage.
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

    /**
     * The active network is the Wi-Fi (connected, TYPE_WIFI, TRANSPORT_WIFI), where Robolectric's is mobile. Set when
     * a test's app first gets a ConnectivityManager, so a test of mobile data sets mobile itself after that.
     */
    @Implements(ConnectivityManager.class)
    public static class Active extends ShadowConnectivityManager {
        private static Object app;

        public Active() {
            if (app != RuntimeEnvironment.getApplication()) {
                app = RuntimeEnvironment.getApplication();
                setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, true));
            }
        }
    }
}
