/*
 * Holds a single private static enabled flag.
 */
package com.albetor.sdk.util;

public final class DebugFlags {
    private static boolean enabled;
}
