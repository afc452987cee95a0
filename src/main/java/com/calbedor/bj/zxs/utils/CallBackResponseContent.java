package com.calbedor.bj.zxs.utils;

/**
 * Answer of an XutilsRequestUtil request: the body as text, or why it failed.
 */
public interface CallBackResponseContent {
    /** May throw (e.g. on JSON it cannot read); XutilsRequestUtil then reports a failure. */
    void getResponseContent(String result) throws Exception;

    default void getFailContent(String result) {
    }
}
