package com.calbedor.bj.zxs.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encodes Chinese text (channel names, search words) for URLs as UTF-8.
 */
public class GBK_utf8 {

    /** The text URL-encoded as UTF-8; null stays null. */
    public static String hanZiUtf8(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** The text as it reads after a round trip through UTF-8 (broken surrogates replaced). */
    public static String toUtf8(String text) {
        if (text == null) {
            return null;
        }
        return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
