package com.albetor.sdk.diagnosis.probe;

/** The URL a probe requested (and, after a redirect, the URL it went on to), and when. */
final class UrlInfo {
    String url;
    String proxyUrl;
    int responseCode;
    boolean strictStatus;
    long timestamp;
}
