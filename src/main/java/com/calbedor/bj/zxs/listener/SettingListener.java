/*
 * Reports a changed setting to a listener as a string.
 */
package com.calbedor.bj.zxs.listener;

public interface SettingListener {

    void onSettingChanged(String content);
}
