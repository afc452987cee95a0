/*
 * Collects monitor records in memory and sends them to a remote endpoint as one multipart POST.
 * addRecord appends a line per record and starts an upload once 20 records are pending;
 * flushPending uploads whatever is pending. Each upload makes up to three POST attempts. On
 * success the buffer and count are cleared and the listener is notified. On failure both are kept,
 * so the same records are sent again on the next trigger.
 */
package com.zalsario.sdk.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.albetor.sdk.http.HttpConnection;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceIdProvider;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.NetworkType;

public final class MonitorUploader {
	private static final String TAG = DeviceInfo.getTagFor("");

	/**
	 * setUploadUrl replaces this default only with a non-empty value.
	 */
	private String uploadUrl = "https://mlog.example/sce/upload";
	/**
	 * Holds one line per record in WebMonitorData.toString form. It is sent as the webviewlog
	 * part.
	 */
	private StringBuilder buffer;
	private Context context;
	private UploadListener listener;
	/**
	 * Counts the records now held in buffer. It is reset only when an upload succeeds.
	 */
	private int recordCount;

	MonitorUploader(Context context) {
		this.context = context;
		buffer = new StringBuilder();
	}

	final void setUploadUrl(String s) {
		if (!TextUtils.isEmpty(s)) {
			if (s.startsWith("http://")) {
				uploadUrl = s.replace("http://", "https://");
			} else {
				uploadUrl = s;
			}
		}
	}

	final void setListener(UploadListener uploadlistener) {
		listener = uploadlistener;
	}

	/**
	 * The threshold check runs after the count is incremented. The 20th record triggers an upload.
	 * If that upload fails, each later record (21st, 22nd, ...) triggers another full upload of
	 * everything still pending.
	 */
	final void addRecord(WebMonitorData webmonitordata) {
		buffer.append(webmonitordata.toString());
		buffer.append("\n");
		recordCount++;
		if (recordCount >= 20 && !uploadBuffer()) {
			DeviceInfo.warn(TAG, "UploadThree failed");
		}
	}

	/**
	 * Does nothing when no records are pending, so an empty body is never posted.
	 */
	final void flushPending() {
		if (recordCount > 0 && !uploadBuffer()) {
			DeviceInfo.warn(TAG, "UploadTimer failed");
		}
	}

	/**
	 * Clearing the buffer and count and calling the listener happen only on success. A failed
	 * upload loses no records.
	 */
	private boolean uploadBuffer() {
		boolean flag = uploadWithRetry();
		if (flag) {
			recordCount = 0;
			buffer.delete(0, buffer.length());
			if (listener != null) {
				listener.onUploaded();
			}
		}
		return flag;
	}

	/**
	 * Adds the same multipart parts that postBuffer builds inline. packageName is the app package
	 * name followed directly by SCEMonitor.getConfig(), so "com.app" with config "x" gives
	 * "com.app x" without the space. The buffered records go last, as an octet-stream part named
	 * web_monitor_data.
	 */
	private void addCommonParams(HttpConnection httpconnection) {
		String s = (new StringBuilder()).append(AppPaths.getPackageName(context)).append(SCEMonitor.getConfig()).toString();
		httpconnection.addPart("type", null, "maa-webview");
		httpconnection.addPart("packageName", null, s);
		httpconnection.addPart("uuid", null, DeviceIdProvider.getUuid());
		httpconnection.addPart("imsi", null, AppPaths.getImsi(context, "none"));
		httpconnection.addPart("networkType", null, NetworkType.getCurrent(context).getName());
		httpconnection.addPart("platform", null, (new StringBuilder()).append("android/").append(android.os.Build.VERSION.RELEASE).toString());
		httpconnection.addPart("model", null, (new StringBuilder()).append(android.os.Build.MANUFACTURER).append(" ").append(android.os.Build.MODEL).toString());
		httpconnection.addPart("codec", null, "");
		httpconnection.addPart("sdkVersion", null, Proxy.getVersion());
		httpconnection.addPart("appVersion", null, AppPaths.getAppVersion(context));
		httpconnection.addPart("timeStamp", null, String.valueOf(System.currentTimeMillis()));
		httpconnection.addPart("authKey", null, "AUTH_KEY_PLACEHOLDER");
		httpconnection.addPart("webviewlog", "web_monitor_data", "application/octet-stream", buffer.toString());
	}

	/**
	 * Succeeds only on HTTP 200, with 15-second connect and read timeouts. An exception while
	 * adding parts or reading the status code is logged and gives false. Any other status code is
	 * logged as a warning with its value.
	 */
	private boolean postBuffer() {
		HttpConnection httpconnection = HttpConnection.post((CharSequence) uploadUrl);
		httpconnection.setReadTimeout(15000);
		httpconnection.setConnectTimeout(15000);
		boolean flag = false;

		int responseCode;

		try {
			String s = (new StringBuilder()).append(AppPaths.getPackageName(context)).append(SCEMonitor.getConfig()).toString();
			httpconnection.addPart("type", null, "maa-webview");
			httpconnection.addPart("packageName", null, s);
			httpconnection.addPart("uuid", null, DeviceIdProvider.getUuid());
			httpconnection.addPart("imsi", null, AppPaths.getImsi(context, "none"));
			httpconnection.addPart("networkType", null, NetworkType.getCurrent(context).getName());
			httpconnection.addPart("platform", null, (new StringBuilder()).append("android/").append(android.os.Build.VERSION.RELEASE).toString());
			httpconnection.addPart("model", null, (new StringBuilder()).append(android.os.Build.MANUFACTURER).append(" ").append(android.os.Build.MODEL).toString());
			httpconnection.addPart("codec", null, "");
			httpconnection.addPart("sdkVersion", null, Proxy.getVersion());
			httpconnection.addPart("appVersion", null, AppPaths.getAppVersion(context));
			httpconnection.addPart("timeStamp", null, String.valueOf(System.currentTimeMillis()));
			httpconnection.addPart("authKey", null, "AUTH_KEY_PLACEHOLDER");
			httpconnection.addPart("webviewlog", "web_monitor_data", "application/octet-stream", buffer.toString());
			responseCode = httpconnection.getResponseCode();
		} catch (Exception exception) {
			DeviceInfo.error(TAG, "UpLoad error", exception);
			return flag;
		}
		if (200 == responseCode) {
			flag = true;
		}

		try {
			if (flag) {
				Object bodyArgs[] = new Object[1];
				bodyArgs[0] = httpconnection.getResponseBody();
			} else {
				Object args[] = new Object[1];
				args[0] = Integer.valueOf(httpconnection.getResponseCode());
				DeviceInfo.warn(TAG, "UpLoad failed, code=%d", args);
			}
		} catch (Exception exception1) {
			DeviceInfo.error(TAG, "UpLoad error", exception1);
		}

		return flag;
	}

	/**
	 * Makes at most three postBuffer calls, one after another with no delay, and stops at the
	 * first success.
	 */
	private boolean uploadWithRetry() {
		int i = 0;

		for (i = 0; i < 3; i++) {
			if (i > 0) {
				Object args[] = new Object[1];
				args[0] = i;
			}

			if (postBuffer()) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Callback that uploadBuffer invokes after each successful upload.
	 */
	static interface UploadListener {
		public abstract void onUploaded();
	}
}
