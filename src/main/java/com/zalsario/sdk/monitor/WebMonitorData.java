/*
 * Turns a WebPerformance sample into durations measured from page start and writes them as one
 * tab-separated line of 17 fields. parse reads absolute timestamps from the sample's JSON, along
 * with its firstPaint, domReady, error code and URL, and subtracts them into phase lengths. A
 * sample with a non-zero error code keeps only its page name and error code. A JSON failure leaves
 * errorCode at -1 and every timing at zero.
 */
package com.zalsario.sdk.monitor;

import org.json.JSONException;
import org.json.JSONObject;

import com.albetor.sdk.util.DeviceInfo;

public final class WebMonitorData {

	private static final String LOG_TAG = "WebMonitorData";

	private String pageName = "";
	private long pageLoadTime = 0L;
	private long firstPaintTime = 0L;
	private long domInteractiveTime = 0L;
	private long domReadyTime = 0L;
	private long requestWaitTime = 0L;
	private long dnsTime = 0L;
	private long requestTime = 0L;
	private long responseTime = 0L;
	private long connectTime = 0L;
	private long sslTime = 0L;
	private long totalNetworkTime = 0L;
	private long domContentLoadedTime = 0L;
	private long pageFinishTime = 0;
	private String url = "";
	/**
	 * These three fields keep their defaults ("" label, -1 error code, 0 start) unless parse
	 * assigns them.
	 */
	String label = "";
	int errorCode = -1;
	long pageStart = 0L;


	private WebMonitorData() {

    }
	
	/**
	 * 格式化字符串。
	 */
	private static String joinFields(WebMonitorData monitor, String sep) {
	    String s = "";
	    // 统计页面起始时间
	    s += monitor.pageStart + sep;
	    // 页面名称
	    s += "\"" + monitor.pageName + "\"" + sep;
	    // 错误码
	    s += monitor.errorCode + sep;
	    // 页面加载时间
	    s += monitor.pageLoadTime + sep;
	    // 首次绘制时间
	    s += monitor.firstPaintTime + sep;
	    // DOM 分析完成时间
	    s += monitor.domInteractiveTime + sep;
	    // 页面加载状态完成
	    s += monitor.domReadyTime + sep;
	    // 请求等待时间
	    s += monitor.requestWaitTime + sep;
	    // DNS 查询耗时
	    s += monitor.dnsTime + sep;
	    // http 请求耗时
	    s += monitor.requestTime + sep;
	    // 网络响应耗时
	    s += monitor.responseTime + sep;
	    // 网络连接耗时
	    s += monitor.connectTime + sep;
	    // ssl 连接耗时
	    s += monitor.sslTime + sep;
	    // 网络总耗时
	    s += monitor.totalNetworkTime + sep;
	    // DOMContentLoaded 触发时间
	    s += monitor.domContentLoadedTime + sep;
	    // Time from responseEnd to pageFinish.
	    s += monitor.pageFinishTime + sep;
	    // 请求的url地址
	    s += "\"" + monitor.url + "\"";
	    return s;
	}

	/**
	 * Returns early with only pageName and errorCode set when the error code is non-zero.
	 * Otherwise every timing field is derived from the JSON timestamps.
	 */
	static WebMonitorData parse(WebPerformance performance) {
		WebMonitorData m = new WebMonitorData();
		m.pageName = performance.pageName;
		if (performance.errorCode != 0) {
			m.errorCode = performance.errorCode;
			return m;
		}

		long pageStart;
		long domainLookupStart;
		long domainLookupEnd;
		long connectStart;
		long connectEnd;
		long secureConnectionStart;
		long requestStart;
		long responseStart;
		long responseEnd;
		long domInteractive;
		long domContentLoadedEventEnd;
		long pageFinish;

		try {
			// A missing key or a non-numeric value in any of the 12 keys throws JSONException,
			// which makes parse return the mostly empty record.
			JSONObject jsonobject = new JSONObject(performance.performanceJson);
			pageStart = jsonobject.getLong("pageStart");
			domainLookupStart = jsonobject.getLong("domainLookupStart");
			domainLookupEnd = jsonobject.getLong("domainLookupEnd");
			connectStart = jsonobject.getLong("connectStart");
			connectEnd = jsonobject.getLong("connectEnd");
			secureConnectionStart = jsonobject.getLong("secureConnectionStart");
			requestStart = jsonobject.getLong("requestStart");
			responseStart = jsonobject.getLong("responseStart");
			responseEnd = jsonobject.getLong("responseEnd");
			domInteractive = jsonobject.getLong("domInteractive");
			domContentLoadedEventEnd = jsonobject.getLong("domContentLoadedEventEnd");
			pageFinish = jsonobject.getLong("pageFinish");
		} catch (JSONException exception) {
			DeviceInfo.error(LOG_TAG, "parse performance json string error", exception);
			return m;
		}

		m.pageStart = pageStart;
		m.errorCode = performance.errorCode;
		// With pageStart 1000 and pageFinish 3500, pageLoadTime is 2500.
		m.pageLoadTime = pageFinish - pageStart;
		// A firstPaint of zero or less counts as not reported and gives 0 rather than a negative
		// duration. domReady below is handled the same way.
		if (0L >= performance.firstPaint) {
			m.firstPaintTime = 0L;
		} else {
			m.firstPaintTime = performance.firstPaint - pageStart;
		}

		m.domInteractiveTime = domInteractive - pageStart;
		if (0L >= performance.domReady) {
			m.domReadyTime = 0L;
		} else {
			m.domReadyTime = performance.domReady - pageStart;
		}

		// A zero secureConnectionStart means no TLS phase. Otherwise the connection splits at that
		// mark: connectStart 100, secureConnectionStart 150 and connectEnd 250 give connectTime 50
		// and sslTime 100. With pageStart 0, DNS 10 to 30 and requestStart 260, requestWaitTime is
		// 260 - 20 - 100 - 50 = 90.
		if (secureConnectionStart == 0.0D) {
			long connectDuration = connectEnd - connectStart;
			m.requestWaitTime = requestStart - pageStart - (domainLookupEnd - domainLookupStart) - connectDuration;
			m.sslTime = 0L;
			m.connectTime = connectDuration;
		} else {
			long sslDuration = connectEnd - secureConnectionStart;
			long connectDuration = secureConnectionStart - connectStart;
			m.requestWaitTime = requestStart - pageStart - (domainLookupEnd - domainLookupStart) - sslDuration - connectDuration;
			m.sslTime = sslDuration;
			m.connectTime = connectDuration;
		}

		m.dnsTime = domainLookupEnd - domainLookupStart;
		m.requestTime = responseStart - requestStart;
		m.responseTime = responseEnd - responseStart;
		// Spans from the DNS start to the end of the response, minus the gap between connectEnd
		// and requestStart. With domainLookupStart 10, connectEnd 250, requestStart 260 and
		// responseEnd 500, the result is 490 - 10 = 480.
		m.totalNetworkTime = responseEnd - domainLookupStart - (requestStart - connectEnd);
		m.domContentLoadedTime = domContentLoadedEventEnd - responseEnd;
		m.pageFinishTime = pageFinish - responseEnd;
		m.url = performance.url;
		return m;
	}

	@Override
	public final String toString() {
		return joinFields(this, "\t");
	}

}
