/*
 * Stand-in for the SDK's native library (libwspx), which can't be had: a proxy address pool, as
 * plain Java data.
 */
package com.albetor.ndk;

/** A pool of proxy addresses (primary or backup) from the SDK's config. */
public class AddressPool extends BackupPool {
}
