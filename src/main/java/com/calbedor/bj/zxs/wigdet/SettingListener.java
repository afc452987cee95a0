package com.calbedor.bj.zxs.wigdet;

/**
 * Told of each choice in the share popup: an option ("collect", "changetextsize", "refresh",
 * "openinbrowser", "copy"), "Y" or "N" once an item is collected or removed, "" on a cancel.
 */
public interface SettingListener {

    void onSetting(String type);
}
