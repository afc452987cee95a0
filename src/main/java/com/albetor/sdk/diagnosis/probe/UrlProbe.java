/*
 * Probes one URL through the ProxyService proxy and takes the outcome from access-log lines
 * delivered through AccessLogWatcher.LogListener rather than from the HTTP response. execute
 * registers an AccessLogListener with the DiagnosisThread. download then sends GET requests,
 * follows redirects by hand up to MAX_REDIRECTS, and records each hop's URL in the listener. onLog
 * matches each log line against the recorded URLs and request time, copies the first accepted
 * record into the ProbeResult through ResultFiller and releases a latch. execute waits on that
 * latch for up to 15 s, then unregisters the listener and returns the result.
 */
package com.albetor.sdk.diagnosis.probe;

import android.net.Uri;
import android.text.TextUtils;

import com.albetor.sdk.diagnosis.AccessLogWatcher;
import com.albetor.sdk.diagnosis.DiagnosisThread;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.SslHelper;
import com.albetor.sdk.instrumentation.InstrumentationUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

@NBSInstrumented
public final class UrlProbe {
    /**
     * Returned only when download's loop exits because the task was cancelled.
     */
    private static final int RESULT_UNKNOWN = -1;
    /**
     * Means a response was handled, not that it was 200. It is also returned for any non-redirect
     * status, for a redirect without a location, and when the redirect limit is passed.
     */
    private static final int RESULT_OK = 0;
    /**
     * Returned when openConnection yields null; execute then skips the wait, because no request
     * was sent.
     */
    private static final int RESULT_NO_CONNECTION = -2;
    /**
     * Returned for any Throwable during download; like RESULT_OK, it still makes execute wait for
     * a log line.
     */
    private static final int RESULT_DOWNLOAD_ERROR = -10;
    private static final String LOG_TAG = DeviceInfo.getTagFor("");
    /**
     * Counts redirect responses, not requests, so the first request plus at most three followed
     * hops gives at most four requests. The hop that reaches this count is recorded with
     * strictStatus set.
     */
    private static final int MAX_REDIRECTS = 3;
    private final ProxyService serviceContext;
    private final DiagnosisThread taskController;
    private final String url;
    /**
     * Also passed to AccessLogListener as viaProxy, so the P flag of an accepted log record must
     * agree with it.
     */
    private final boolean forceBypass;
    /**
     * Read once from the task's params at construction and sent on every request. It must be
     * non-null, because applyRequestHeaders calls contains on it.
     */
    private final String netDiagnosis;
    /**
     * Replaced by each execute call and used by download and shouldWaitForLog, so those only work
     * after execute has set it. Concurrent execute calls on one UrlProbe would share this single
     * field.
     */
    private AccessLogListener listener;

    public UrlProbe(final DiagnosisThread taskController, final String url, final boolean forceBypass, final ProxyService serviceContext) {
        super();
        this.serviceContext = serviceContext;
        this.netDiagnosis = taskController.getParams().host;
        this.taskController = taskController;
        this.url = url;
        this.forceBypass = forceBypass;
    }

    /**
     * Any status from 300 to 399 counts, 304 included, so download follows it only when a location
     * header is present.
     */
    private static boolean isRedirectCode(final int statusCode) {
        return statusCode >= 300 && statusCode < 400;
    }

    /**
     * A substring match, so a line that contains the URL anywhere matches. proxyUrl holds the
     * latest redirect hop and is tested only once a hop has been recorded.
     */
    private static boolean urlMatches(final UrlInfo urlInfo, final String line) {
        return line.contains(urlInfo.url) || (urlInfo.proxyUrl != null && line.contains(urlInfo.proxyUrl));
    }

    private static String getRedirectUrl(final HttpURLConnection httpURLConnection) {
        String location = httpURLConnection.getHeaderField("Location");
        if (TextUtils.isEmpty(location)) {
            location = httpURLConnection.getHeaderField("location");
        }
        if (!TextUtils.isEmpty(location)) {
            try {
                final URL url = new URL(location);
                final String file = url.getFile();
                location = url.getProtocol() + "://" + url.getAuthority() + (file.startsWith("/") ? file : ("/" + file));
            }
            catch (MalformedURLException ex) {
                DeviceInfo.error(LOG_TAG, "getRedirectUrl error", ex);
            }
        }
        return location;
    }

    private static String resolveUrl(final String location, final String baseUrl) {
        final Uri parse = Uri.parse(baseUrl);
        if (location.indexOf("//") == 0) {
            return parse.getScheme() + ":" + location;
        }
        if (location.indexOf("/") == 0) {
            return parse.getScheme() + "://" + ((parse.getHost() != null) ? parse.getHost() : "") + ((parse.getPort() == -1) ? "" : (":" + parse.getPort())) + location;
        }
        final int hostStart = baseUrl.indexOf("://") + 3;
        final int lastIndex = baseUrl.lastIndexOf("/");
        return (lastIndex > hostStart) ? (baseUrl.substring(0, lastIndex + 1) + location) : (baseUrl + "/" + location);
    }

    /**
     * True when the string has no scheme, as with "/x", "//h/x" or "img"; an absolute location
     * skips resolveUrl.
     */
    private static boolean isRelativeUrl(final String location) {
        return Uri.parse(location).isRelative();
    }

    /**
     * Removes every occurrence of the marker. The stripped URL is what the listener matches log
     * lines against and what relative redirects are resolved from.
     */
    private static String stripTlsMarker(final String url) {
        return url.replace("x-via-maa-tls", "");
    }

    /**
     * When forceBypass is false the request carries the force-bypass
     * header, and AccessLogListener then expects a log line without the P flag. netDiagnosis is
     * sent verbatim, and the backend type is "1" only if it contains "auto". The connect and read
     * timeouts are each 10 s.
     */
    private static void applyRequestHeaders(final HttpURLConnection httpURLConnection, final boolean forceBypass, final String netDiagnosis) {
        if (!forceBypass) {
            httpURLConnection.addRequestProperty("x-maa-force-bypass", "true");
        }
        httpURLConnection.addRequestProperty("x-maa-netdiagnosis", netDiagnosis);
        httpURLConnection.addRequestProperty("x-maa-backend-type", netDiagnosis.contains("auto") ? "1" : "2");
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setConnectTimeout(10000);
        httpURLConnection.setRequestProperty("Connection", "close");
    }

    /**
     * Returns null, which download reports as RESULT_NO_CONNECTION, in three cases: the service
     * has no address, the address has no HTTP proxy, or opening throws. Automatic redirects are
     * turned off on both paths so that download can record and count each hop itself.
     */
    private HttpURLConnection openConnection(final String requestUrl, final boolean https) {
        final com.albetor.sdk.proxy.Address address = this.serviceContext.getProxyAddress();
        final Proxy httpProxy = address == null ? null : address.getHttpProxy();
        if (httpProxy != null) {
            try {
                if (https) {
                    final String handshakeUrl = InstrumentationUtils.rebuildUrlForHandshake(requestUrl);
                    // The HTTPS request is opened on the URL returned by rebuildUrlForHandshake,
                    // not on requestUrl, and uses SslHelper's socket factory and hostname verifier.
                    final HttpsURLConnection httpsConnection = (HttpsURLConnection)NBSInstrumentation.openConnectionWithProxy(new URL(handshakeUrl).openConnection(httpProxy));
                    httpsConnection.setSSLSocketFactory(SslHelper.getSocketFactory());
                    httpsConnection.setHostnameVerifier(SslHelper.getHostnameVerifier(null));
                    httpsConnection.setInstanceFollowRedirects(false);
                    return httpsConnection;
                }
                final HttpURLConnection connection = (HttpURLConnection)NBSInstrumentation.openConnectionWithProxy(new URL(requestUrl).openConnection(httpProxy));
                connection.setInstanceFollowRedirects(false);
                return connection;
            }
            catch (Exception ex) {
                DeviceInfo.error(UrlProbe.LOG_TAG, "Open connection error", ex);
                return null;
            }
        }
        DeviceInfo.info(UrlProbe.LOG_TAG, "Proxy address is null");
        return null;
    }

    /**
     * The same test as the wait condition in execute: wait only after an outcome that may have
     * produced a log line, and only while the listener is unfinished and the task is not
     * cancelled.
     */
    private boolean shouldWaitForLog(final int result) {
        return (result == RESULT_OK || result == RESULT_DOWNLOAD_ERROR) && !listener.isFinished() && !taskController.isCancelled();
    }

    /**
     * Runs one pass per request until it reaches a final outcome or the task is cancelled.
     * Exceptions thrown while opening a connection are absorbed by openConnection and surface as
     * RESULT_NO_CONNECTION, not RESULT_DOWNLOAD_ERROR.
     */
    private int download() {
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        int redirectCount = 0;
        boolean strictStatus = false;
        String currentUrl = url;

        try {
            while (!taskController.isCancelled()) {
                // The scheme of the current hop picks the HTTPS path, so a redirect from http to
                // https switches the connection type.
                httpURLConnection = openConnection(currentUrl, currentUrl.startsWith("https://"));
                if (httpURLConnection == null) {
                    return RESULT_NO_CONNECTION;
                }
                final String stripTlsMarker = stripTlsMarker(currentUrl);
                // Runs before getResponseCode sends the request, so the listener already holds the
                // URL and time when the log line for this request comes in.
                listener.recordUrl(stripTlsMarker, redirectCount, strictStatus);
                // Headers and timeouts have to be set before getResponseCode, which connects and
                // sends the request.
                applyRequestHeaders(httpURLConnection, forceBypass, netDiagnosis);
                final int responseCode = httpURLConnection.getResponseCode();
                if (responseCode == 200) {
                    inputStream = httpURLConnection.getInputStream();
                    final byte[] array = new byte[1024];
                    // Drains the body in 1024-byte chunks and discards it; the probe's figures
                    // come from the access log, not from this stream.
                    while (inputStream.read(array) != -1) {
                    }
                    DeviceInfo.info(UrlProbe.LOG_TAG, "Download completed with response 200");
                    return RESULT_OK;
                }
                else {
                    if (!isRedirectCode(responseCode)) {
                        DeviceInfo.info(UrlProbe.LOG_TAG, "Download completed with other responseCode: %d", responseCode);
                        return RESULT_OK;
                    }
                    // Trace: redirects at hops 0, 1 and 2 raise redirectCount to 1, 2 and 3. The
                    // third one sets strictStatus, so hop 3 is recorded as strict. A redirect at
                    // hop 3 raises the count to 4 and ends the loop.
                    ++redirectCount;
                    if (redirectCount > MAX_REDIRECTS) {
                        DeviceInfo.info(UrlProbe.LOG_TAG, "more than maxRedirectCnt, stop download");
                        return RESULT_OK;
                    }
                    if (redirectCount == MAX_REDIRECTS) {
                        strictStatus = true;
                    }
                    final String redirectUrl = getRedirectUrl(httpURLConnection);
                    if (TextUtils.isEmpty(redirectUrl)) {
                        DeviceInfo.info(UrlProbe.LOG_TAG, "Not found location url");
                        return RESULT_OK;
                    }
                    currentUrl = redirectUrl;
                    // each redirect hop releases its connection before the next one is opened
                    httpURLConnection.disconnect();
                    // An absolute location is used unchanged on the next pass; a relative one is
                    // resolved against the previous URL with the marker removed.
                    if (!isRelativeUrl(currentUrl)) {
                        continue;
                    }
                    currentUrl = resolveUrl(currentUrl, stripTlsMarker);
                }
            }
        }
        catch (Throwable t) {
            // Any failure ends here as RESULT_DOWNLOAD_ERROR, including a socket timeout from the
            // 10 s limits and a null netDiagnosis.
            DeviceInfo.error(UrlProbe.LOG_TAG, "Download error", t);
            return RESULT_DOWNLOAD_ERROR;
        }
        finally {
            // Runs on every exit, including the returns inside the loop, and closes the last body
            // stream and connection.
            AppPaths.closeQuietly(inputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // Reached only after cancellation stops the loop.
        return RESULT_UNKNOWN;
    }

    /**
     * Always returns the ProbeResult. If no log line is accepted within the wait, the fields that
     * ResultFiller would set keep their constructed values.
     */
    public final ProbeResult execute() {
        final ProbeResult probeResult = new ProbeResult(url);
        probeResult.startTime = System.currentTimeMillis();
        try {
            final CountDownLatch launchLatch = new CountDownLatch(1);
            // The listener must exist and be registered before download, because download calls
            // recordUrl on it for every hop.
            listener = new AccessLogListener(launchLatch, probeResult, forceBypass);
            taskController.addLogListener(listener);
            final int download = download();
            // RESULT_NO_CONNECTION and RESULT_UNKNOWN skip the wait. The boolean from await is
            // ignored, so a timeout simply returns whatever has been filled.
            if ((download == RESULT_OK || download == RESULT_DOWNLOAD_ERROR) && !listener.isFinished() && !taskController.isCancelled()) {
                launchLatch.await(15L, TimeUnit.SECONDS);
            }
        }
        catch (Exception ex) {
            if (ex instanceof InterruptedException) {
                // await clears the interrupt flag when it throws, so it is set again for callers
                // further up the stack.
                Thread.currentThread().interrupt();
            }
            DeviceInfo.error(UrlProbe.LOG_TAG, "Unknown error", ex);
        }
        finally {
            // Always unregisters, so later log lines no longer reach this listener or change the
            // returned result.
            taskController.removeLogListener(listener);
        }
        return probeResult;
    }

    /**
     * Stores the URLs and time of the current request in urlInfo. On each accepted log line it
     * sets finished and counts down the latch that execute waits on. Its state is read and written
     * under its own monitor, because recordUrl runs on the download thread and onLog on whichever
     * thread delivers log lines.
     */
    static final class AccessLogListener implements AccessLogWatcher.LogListener {
        private final ProbeResult result;
        private final CountDownLatch doneLatch;
        private final UrlInfo urlInfo;
        /**
         * Set from UrlProbe's forceBypass; the accepted record's P flag must equal it.
         */
        private final boolean viaProxy;
        /**
         * Once true it stays true. A later accepted line counts down a latch already at zero,
         * which has no effect.
         */
        private boolean finished;

        AccessLogListener(final CountDownLatch launchLatch, final ProbeResult result, final boolean viaProxy) {
            super();
            this.doneLatch = launchLatch;
            this.result = result;
            this.urlInfo = new UrlInfo();
            this.viaProxy = viaProxy;
            this.finished = false;
        }

        @Override
        public final void onLog(final String s) {
            // true ends the wait in execute; false keeps the listener waiting for more lines.
            final boolean accessLog = checkAccessLog(s);
            if (accessLog) {
                synchronized (this) {
                    finished = true;
                    doneLatch.countDown();
                }
            }
        }

        private void signalFinished() {
            synchronized (this) {
                finished = true;
                doneLatch.countDown();
            }
        }

        final boolean isFinished() {
            synchronized (this) {
                return finished;
            }
        }

        /**
         * Callers pass the redirect hop count as redirectCount: 0 for the first request, 1 to 3 for
         * later hops. Hop 0 fills url, and each later hop overwrites proxyUrl, so only the latest
         * hop is kept. The timestamp is taken only for hop 0 and the strict hop, so log lines from
         * intermediate hops are checked against the first request's time.
         */
        final void recordUrl(final String url, final int redirectCount, final boolean strictStatus) {
            synchronized (this) {
                final boolean redirected = redirectCount > 0;
                urlInfo.redirectCount = redirectCount;
                if (redirected) {
                    urlInfo.proxyUrl = url;
                }
                else {
                    urlInfo.url = url;
                }
                if (!redirected || strictStatus) {
                    urlInfo.strictStatus = strictStatus;
                    urlInfo.timestamp = System.currentTimeMillis();
                }
            }
        }

        /**
         * Applies its filters in order: no URL recorded yet, no substring match, unparsable line,
         * record older than the request, proxy flag mismatch, and a redirect status before the
         * strict hop. Only an unparsable line and a full match return true. An unparsable line
         * sets statusCode 578 and fills nothing else.
         */
        private boolean checkAccessLog(final String line) {
            synchronized (this) {
                if (urlInfo.url == null) {
                    DeviceInfo.info(UrlProbe.LOG_TAG, "urlInfo.url == null");
                    return false;
                }
                if (urlMatches(urlInfo, line)) {
                    final AccessRecord accessRecord = new AccessRecord();
                    if (!accessRecord.parse(line)) {
                        DeviceInfo.info(UrlProbe.LOG_TAG, "Accesslog parse error");
                        result.statusCode = 578;
                        return true;
                    }
                    // Drops records timed before the recorded request time. Intermediate hops keep
                    // hop 0's time, so their lines pass this check.
                    if (urlInfo.timestamp > accessRecord.timestamp) {
                        DeviceInfo.info(UrlProbe.LOG_TAG, "urlInfo.timestamp > record.time");
                        return false;
                    }
                    // a "P" flag marks a request that went through the proxy
                    final boolean recordViaProxy = accessRecord.flags.contains("P") || accessRecord.flags.contains("p");
                    if (viaProxy != recordViaProxy) {
                        DeviceInfo.info(UrlProbe.LOG_TAG, "isViaProxy != record.isViaProxy()");
                        return false;
                    }
                    // Before the strict hop a 3xx record is skipped, because download follows that
                    // redirect and records the next hop. Once hop 3 is recorded, download follows
                    // no further redirects, so a 3xx record is taken as the outcome.
                    if (isRedirectCode(accessRecord.statusCode) && !urlInfo.strictStatus) {
                        DeviceInfo.info(UrlProbe.LOG_TAG, "Maybe ignore status code %d request", accessRecord.statusCode);
                        return false;
                    }
                    DeviceInfo.info(UrlProbe.LOG_TAG, "find url: %s", line);
                    result.matchedUrl = line;
                    // fillResult always returns true, so any line that gets this far finishes the
                    // listener, even when its status matches no branch.
                    return ResultFiller.fillResult(result, accessRecord);
                }
                else {
                    DeviceInfo.info(UrlProbe.LOG_TAG, "not find accesslog about current url");
                    return false;
                }
            }
        }
    }

    /**
     * Copies an AccessRecord into a ProbeResult and chooses which timings to keep from the
     * record's status.
     */
    static final class ResultFiller {
        /**
         * Statuses below this, except -1, take the full-copy path.
         */
        private static final int STATUS_LIMIT = 600;
        private final ProbeResult result;
        private final AccessRecord record;

        private ResultFiller(final ProbeResult result, final AccessRecord record) {
            super();
            this.result = result;
            this.record = record;
        }

        /**
         * proxyAddress and flags are copied first in every case. A status below 600 other than -1
         * copies all timings and sentBytes and calls complete(). -1 copies everything,
         * errorMessage included, and 697 sets every timing to -1. 600–602 keep the DNS time and
         * ip, and 610–611 also keep the TCP time and errorCode. 620–623 keep every timing except
         * response and total time. Any other status leaves the rest of the result untouched.
         */
        public static boolean fillResult(final ProbeResult probeResult, final AccessRecord accessRecord) {
            final ResultFiller filler = new ResultFiller(probeResult, accessRecord);
            filler.result.proxyAddress = filler.record.proxyAddress;
            filler.result.flags = filler.record.flags;
            if (filler.record.statusCode < STATUS_LIMIT && filler.record.statusCode != -1) {
                DeviceInfo.info(UrlProbe.LOG_TAG, "Ok");
                filler.result.statusCode = filler.record.statusCode;
                filler.result.ip = filler.record.ip;
                filler.result.remoteHost = filler.record.remoteHost;
                filler.result.dnsTime = filler.record.dnsTime;
                filler.result.flags = filler.record.flags;
                filler.result.tcpTime = filler.record.tcpTime;
                filler.result.sslTime = filler.record.sslTime;
                filler.result.requestTime = filler.record.requestTime;
                filler.result.responseTime = filler.record.responseTime;
                final AccessRecord record = filler.record;
                // Example: receivedBytes 1000 and sentBytes 800 give totalTime -1. If either count
                // is negative the comparison is skipped and totalTime is copied.
                if (record.receivedBytes >= 0 && record.sentBytes >= 0 && record.receivedBytes != record.sentBytes) {
                    filler.result.totalTime = -1;
                }
                else {
                    filler.result.totalTime = filler.record.totalTime;
                }
                filler.result.sentBytes = filler.record.sentBytes;
                filler.result.complete();
            }
            else {
                final int statusCode = filler.record.statusCode;
                if (statusCode != -1) {
                    if (statusCode != 697) {
                        switch (statusCode) {
                            case 600:
                            case 601:
                            case 602: {
                                DeviceInfo.info(UrlProbe.LOG_TAG, "Connect error");
                                filler.result.statusCode = -1;
                                filler.result.dnsTime = filler.record.dnsTime;
                                filler.result.tcpTime = -1;
                                filler.result.sslTime = -1;
                                filler.result.requestTime = -1;
                                filler.result.responseTime = -1;
                                filler.result.totalTime = -1;
                                filler.result.ip = filler.record.ip;
                                break;
                            }
                            case 610:
                            case 611: {
                                filler.result.statusCode = -1;
                                filler.result.ip = filler.record.ip;
                                filler.result.dnsTime = filler.record.dnsTime;
                                filler.result.tcpTime = filler.record.tcpTime;
                                filler.result.sslTime = -1;
                                filler.result.requestTime = -1;
                                filler.result.responseTime = -1;
                                filler.result.totalTime = -1;
                                filler.result.errorCode = filler.record.errorCode;
                                break;
                            }
                            case 620:
                            case 621:
                            case 622:
                            case 623: {
                                DeviceInfo.info(UrlProbe.LOG_TAG, "Response error");
                                filler.result.statusCode = -1;
                                filler.result.dnsTime = filler.record.dnsTime;
                                filler.result.tcpTime = filler.record.tcpTime;
                                filler.result.sslTime = filler.record.sslTime;
                                filler.result.requestTime = filler.record.requestTime;
                                filler.result.responseTime = -1;
                                filler.result.totalTime = -1;
                                filler.result.ip = filler.record.ip;
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    else {
                        DeviceInfo.info(UrlProbe.LOG_TAG, "Dns parse error");
                        filler.result.statusCode = -1;
                        filler.result.dnsTime = -1;
                        filler.result.tcpTime = -1;
                        filler.result.sslTime = -1;
                        filler.result.requestTime = -1;
                        filler.result.responseTime = -1;
                        filler.result.totalTime = -1;
                    }
                }
                else {
                    DeviceInfo.info(UrlProbe.LOG_TAG, "no response error");
                    filler.result.statusCode = filler.record.statusCode;
                    filler.result.errorMessage = filler.record.errorMessage;
                    filler.result.ip = filler.record.ip;
                    filler.result.remoteHost = filler.record.remoteHost;
                    filler.result.dnsTime = filler.record.dnsTime;
                    filler.result.flags = filler.record.flags;
                    filler.result.tcpTime = filler.record.tcpTime;
                    filler.result.sslTime = filler.record.sslTime;
                    filler.result.requestTime = filler.record.requestTime;
                    filler.result.responseTime = filler.record.responseTime;
                    filler.result.totalTime = filler.record.totalTime;
                }
            }
            return true;
        }

        /**
         * Picks the same branches as fillResult through a single switch, with one fill method per
         * case, and leaves the byte check to AccessRecord.hasByteMismatch. A status that matches
         * no case returns after proxyAddress and flags are copied.
         */
        private void dispatch() {
            this.result.proxyAddress = this.record.proxyAddress;
            this.result.flags = this.record.flags;
            if (this.record.statusCode < STATUS_LIMIT && this.record.statusCode != -1) {
                DeviceInfo.info(UrlProbe.LOG_TAG, "Ok");
                this.fillOk();
                return;
            }
            switch (this.record.statusCode) {
                default: {
                    return;
                }
                case 600:
                case 601:
                case 602: {
                    DeviceInfo.info(UrlProbe.LOG_TAG, "Connect error");
                    this.fillConnectError();
                    return;
                }
                case 610:
                case 611: {
                    this.fillPartialError();
                    return;
                }
                case 620:
                case 621:
                case 622:
                case 623: {
                    DeviceInfo.info(UrlProbe.LOG_TAG, "Response error");
                    this.fillResponseError();
                    return;
                }
                case 697: {
                    DeviceInfo.info(UrlProbe.LOG_TAG, "Dns parse error");
                    this.fillDnsError();
                    return;
                }
                case -1: {
                    DeviceInfo.info(UrlProbe.LOG_TAG, "no response error");
                    this.fillNoResponse();
                    return;
                }
            }
        }

        /**
         * For 610 and 611, the only branch besides its fillResult twin that copies errorCode. SSL
         * and later timings become -1.
         */
        private void fillPartialError() {
            this.result.statusCode = -1;
            this.result.ip = this.record.ip;
            this.result.dnsTime = this.record.dnsTime;
            this.result.tcpTime = this.record.tcpTime;
            this.result.sslTime = -1;
            this.result.requestTime = -1;
            this.result.responseTime = -1;
            this.result.totalTime = -1;
            this.result.errorCode = this.record.errorCode;
        }

        /**
         * For status -1, the only branch that copies errorMessage. statusCode stays -1 because it
         * is copied from the record.
         */
        private void fillNoResponse() {
            this.result.statusCode = this.record.statusCode;
            this.result.errorMessage = this.record.errorMessage;
            this.result.ip = this.record.ip;
            this.result.remoteHost = this.record.remoteHost;
            this.result.dnsTime = this.record.dnsTime;
            this.result.flags = this.record.flags;
            this.result.tcpTime = this.record.tcpTime;
            this.result.sslTime = this.record.sslTime;
            this.result.requestTime = this.record.requestTime;
            this.result.responseTime = this.record.responseTime;
            this.result.totalTime = this.record.totalTime;
        }

        /**
         * For 697. Unlike the other error branches it copies no ip, so any earlier value remains.
         */
        private void fillDnsError() {
            this.result.statusCode = -1;
            this.result.dnsTime = -1;
            this.result.tcpTime = -1;
            this.result.sslTime = -1;
            this.result.requestTime = -1;
            this.result.responseTime = -1;
            this.result.totalTime = -1;
        }

        /**
         * For 600 to 602, only the DNS time and ip are kept; TCP and later timings become -1.
         */
        private void fillConnectError() {
            this.result.statusCode = -1;
            this.result.dnsTime = this.record.dnsTime;
            this.result.tcpTime = -1;
            this.result.sslTime = -1;
            this.result.requestTime = -1;
            this.result.responseTime = -1;
            this.result.totalTime = -1;
            this.result.ip = this.record.ip;
        }

        /**
         * For 620 to 623: with 621, for example, the DNS, TCP, SSL and request times are copied
         * while response and total time become -1.
         */
        private void fillResponseError() {
            this.result.statusCode = -1;
            this.result.dnsTime = this.record.dnsTime;
            this.result.tcpTime = this.record.tcpTime;
            this.result.sslTime = this.record.sslTime;
            this.result.requestTime = this.record.requestTime;
            this.result.responseTime = -1;
            this.result.totalTime = -1;
            this.result.ip = this.record.ip;
        }

        /**
         * Only this path copies sentBytes and calls complete() on the result.
         */
        private void fillOk() {
            this.result.statusCode = this.record.statusCode;
            this.result.ip = this.record.ip;
            this.result.remoteHost = this.record.remoteHost;
            this.result.dnsTime = this.record.dnsTime;
            this.result.flags = this.record.flags;
            this.result.tcpTime = this.record.tcpTime;
            this.result.sslTime = this.record.sslTime;
            this.result.requestTime = this.record.requestTime;
            this.result.responseTime = this.record.responseTime;
            if (this.record.hasByteMismatch()) {
                this.result.totalTime = -1;
            }
            else {
                this.result.totalTime = this.record.totalTime;
            }
            this.result.sentBytes = this.record.sentBytes;
            this.result.complete();
        }
    }

    /**
     * Matching state for the current probe. recordUrl writes it and checkAccessLog reads it, both
     * under the listener's monitor.
     */
    static final class UrlInfo {
        public String url;
        // the URL reached after following redirects
        String proxyUrl;
        /**
         * Becomes true when hop 3 is recorded; from then on checkAccessLog accepts a 3xx record.
         */
        public boolean strictStatus;
        /**
         * Taken from System.currentTimeMillis at hop 0 and at the strict hop; checkAccessLog drops
         * records older than it.
         */
        public long timestamp;
        int redirectCount;
        private String label;

        private UrlInfo() {
        }
    }
}
