/*
 * String constants naming an attribute, an XML namespace for skin attributes and a skins
 * directory.
 */
package com.bilibili.magicasakura.utils;

/**
 * just some literal
 */
public class SkinConstants {
    public static final String ENABLE_ATTR = "enable";
    public static final String SKIN_NAMESPACE = "http://schemas.android.com/apk/skin";
    public static final String SKIN_DIR = "skins";
}
