/*
 * Describes the device's current connection as an immutable value. It holds a type code (-1
 * unknown, 0 none, 1 Wi-Fi, 2 to 5 for 2G through 5G), a name, a detailed flag set when the value
 * came from a telephony code lookup, and a reliable flag that is false when detection threw.
 * getCurrent queries ConnectivityManager through AppPaths and, for mobile links, maps the
 * telephony network code through fromTelephony. typeFromName and nameForType convert between codes
 * and names.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class NetworkType {
    /**
     * Named forms of the codes that the methods below write as plain numbers.
     */
    private static int TYPE_2G = 2;
    private static int TYPE_3G = 3;
    private static int TYPE_4G = 4;
    private static int TYPE_5G = 5;
    private static int TYPE_NONE;
    private static int TYPE_UNKNOWN_CODE = -1;
    private static int TYPE_WIFI = 1;
    private static String UNKNOWN_NAME = "Unknown";
    private final boolean detailed;
    private final String name;
    private final boolean reliable;
    private final int type;

    public interface Listener {
        void onChanged();
    }

    /**
     * Unknown type, not detailed, reliable.
     */
    public NetworkType() {
        this(-1, false);
    }

    private NetworkType(int typeCode, boolean detailed) {
        this(typeCode, nameForType(typeCode), detailed);
    }

    private NetworkType(int typeCode, String name, boolean detailed) {
        this(typeCode, name, detailed, true);
    }

    /**
     * Every constructor ends here; only the exception path in detect passes reliable as false.
     */
    private NetworkType(int typeCode, String name, boolean detailed, boolean reliable) {
        this.name = name;
        this.type = typeCode;
        this.detailed = detailed;
        this.reliable = reliable;
    }

    public static NetworkType getCurrent(Context context) {
        return detect(context, null);
    }

    /**
     * Returns -1 when there is no ConnectivityManager. Returns 0 when there is no active network,
     * or it is not both available and connected. Returns 1 for Wi-Fi and -1 for any other
     * transport. The listener argument is not read.
     */
    private static NetworkType detect(Context context, Listener listener) {
        try {
            ConnectivityManager manager = AppPaths.getConnectivityManager(context);
            if (manager == null) {
                return new NetworkType(-1, false);
            }
            NetworkInfo active = manager.getActiveNetworkInfo();
            if (active == null) {
                return new NetworkType(0, false);
            }
            if (active.isAvailable() && active.isConnected()) {
                switch (active.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                        TelephonyManager manager2 = AppPaths.getTelephonyManager(context);
                        // From API 28, the telephony manager's network type is used when the
                        // manager exists; otherwise the active NetworkInfo's subtype is used. The
                        // subtype name is passed either way for the fallback match.
                        return (Build.VERSION.SDK_INT < 28 || manager2 == null) ? fromTelephony(active.getSubtype(), active.getSubtypeName()) : fromTelephony(manager2.getNetworkType(), active.getSubtypeName());
                    case ConnectivityManager.TYPE_WIFI:
                        return new NetworkType(1, false);
                    default:
                        return new NetworkType(-1, false);
                }
            }
            return new NetworkType(0, false);
        } catch (Throwable error) {
            DeviceInfo.error("WspxNetworkType", "getCurrentNetworkType error", error);
            return new NetworkType(-1, "Unknown", false, false);
        }
    }

    /**
     * Each case gives a code and, for 2G, an explicit name; the other codes take their name from
     * nameForType. Codes not listed fall back to the subtype name: "wcdma", matched without regard
     * to case, gives type 3 named "3G", and any other name gives -1 "Unknown". Every result is
     * marked detailed.
     */
    static NetworkType fromTelephony(int networkType, String subtypeName) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return new NetworkType(-1, true);
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return new NetworkType(2, "GPRS", true);
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return new NetworkType(2, "EDGE", true);
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return new NetworkType(2, "CDMA", true);
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_LTE:
                return new NetworkType(4, true);
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return new NetworkType(3, true);
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return new NetworkType(3, true);
            // Mapped to type 4, the same as LTE.
            case 19:
                return new NetworkType(4, true);
            case TelephonyManager.NETWORK_TYPE_NR:
                return new NetworkType(5, true);
            default:
                if ("TD-SCDMA".equalsIgnoreCase(subtypeName) || "WCDMA".equalsIgnoreCase(subtypeName) || "CDMA2000".equalsIgnoreCase(subtypeName)) {
                    return new NetworkType(3, true);
                }
                return new NetworkType(-1, true);
        }
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isReliable() {
        return this.reliable;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isWifi() {
        return this.type == 1;
    }

    public final boolean isDetailed() {
        return this.detailed;
    }

    /**
     * Only type 0 counts as disconnected, so an unknown type (-1) reports connected.
     */
    public final boolean isConnected() {
        return this.type != 0;
    }

    /**
     * Hides the specific 2G technology: an EDGE link shows "2G" here while getName returns "EDGE".
     */
    public final String getDisplayName() {
        return this.type == 2 ? "2G" : this.name;
    }

    /**
     * Ignores name and detailed, so a GPRS link and an EDGE link compare equal.
     */
    final boolean isSameAs(NetworkType other) {
        return this.type == other.type && this.reliable == other.reliable;
    }

    /**
     * Matches are exact and case-sensitive: "LTE" gives 4; "2G", "EDGE", "GPRS" or "CDMA" give 2;
     * "wifi" or "Unknown" give -1. For every code but 2, the name from nameForType maps back to
     * the same code.
     */
    public static int typeFromName(String name) {
        if ("WIFI".equals(name)) {
            return 1;
        } else {
            if ("3G".equals(name)) {
                return 3;
            }
            if ("2G".equals(name) || "EDGE".equals(name) || "GPRS".equals(name) || "CDMA".equals(name)) {
                return 2;
            } else {
                if ("LTE".equals(name)) {
                    return 4;
                } else if ("None".equals(name)) {
                    return 0;
                } else {
                    if ("5G".equals(name)) {
                        return 5;
                    } else {
                        return -1;
                    }
                }
            }
        }
    }

    // 2G types carry their own name (GPRS, EDGE, CDMA), so 2 maps to "Unknown" here.
    private static String nameForType(int type) {
        switch (type) {
            case -1:
                return "Unknown";
            case 0:
                return "None";
            case 1:
                return "WIFI";
            case 3:
                return "3G";
            case 4:
                return "LTE";
            case 5:
                return "5G";
            default:
                return "Unknown";
        }
    }
}
