/*
 * Holds a private null-or-empty list check and a separator string; the constructor throws, so the
 * class is never instantiated.
 */
package com.albetor.sdk.util;

import java.util.List;

public final class CollectionUtils {
    private static String listSeparator = ",";

    private CollectionUtils() {
        throw new AssertionError();
    }

    private static <V> boolean isListEmpty(List<V> list) {
        return list == null || list.size() == 0;
    }

}
