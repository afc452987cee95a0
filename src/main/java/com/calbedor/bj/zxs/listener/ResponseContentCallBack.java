/*
 * Receives response text on success, where the handler may throw, or on failure.
 */
package com.calbedor.bj.zxs.listener;

public interface ResponseContentCallBack {
     void getResponseContent(String content) throws Exception;

     void getFailContent(String content);
}
