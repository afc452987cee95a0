package com.calbedor.bj.zxs.utils;

import android.text.Html;

/**
 * String tests and the clean-up of user text (comments, nick names) before it is shown.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    /** Null, empty, or the text "null" that some answers carry for a missing value. */
    public static boolean isNull(String s) {
        return isEmpty(s) || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The server's yes values: "1", "true", "y", "yes". */
    public static boolean isTrue(String s) {
        if (s == null) {
            return false;
        }
        String v = s.trim();
        return "1".equals(v) || "true".equalsIgnoreCase(v) || "y".equalsIgnoreCase(v) || "yes".equalsIgnoreCase(v);
    }

    public static String toSafeText(String s) {
        return s == null ? "" : s;
    }

    /** User text as it is shown: HTML entities decoded, surrounding blanks kept. */
    public static String formatText(String s) {
        if (isEmpty(s)) {
            return "";
        }
        if (s.indexOf('&') < 0 && s.indexOf('<') < 0) {
            return s;
        }
        return Html.fromHtml(s).toString();
    }

    public static String formatDisplayText(String s) {
        return formatText(s);
    }

    public static String formatContent(String s) {
        return formatText(s);
    }

    /** Drops characters outside the basic plane (emoji), which the list fonts cannot show. */
    public static String replaceEmoji(String s) {
        if (isEmpty(s)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (Character.isBmpCodePoint(cp)) {
                sb.append((char) cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** A comment as it is sent: trimmed, without control characters. */
    public static String sanitize(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\n' || !Character.isISOControl(c)) {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }
}
