package com.zalsario.sdk.monitor;

/**
 * The raw timings of one page load, as the monitor clients report them: the Navigation Timing
 * JSON (performanceJson) or an error code, and the first-paint and DOM-ready times the chrome
 * client saw (0 when not seen). WebMonitorData.parse turns it into a record.
 */
final class WebPerformance {
    final String pageName;
    final String url;
    final String performanceJson;
    final int errorCode;
    long firstPaint;
    long domReady;

    WebPerformance(String pageName, String url, String performanceJson, int errorCode) {
        this.pageName = pageName == null ? "" : pageName;
        this.url = url == null ? "" : url;
        this.performanceJson = performanceJson;
        this.errorCode = errorCode;
    }
}
