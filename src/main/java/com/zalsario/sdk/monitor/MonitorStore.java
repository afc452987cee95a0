/*
 * Appends monitor records to a log file in app storage and passes that file's path to MonitorUtils
 * for upload. The constructor fixes the path once: the AppPaths storage directory, or the app's
 * internal files directory when that is empty. Each store call opens the file in append mode,
 * writes one record as a single line, and closes the file.
 */
package com.zalsario.sdk.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MonitorStore {

	/**
	 * Fixed by the constructor and read by store and uploadFile.
	 */
	private String filePath;
	private final Context context;
	private static final String LOG_TAG = "MonitorStore";

	public MonitorStore(Context context) {
		this.context = context;
		String ext = AppPaths.getStorageDir(this.context);
		if (TextUtils.isEmpty(ext)) {
			ext = this.context.getFilesDir().getAbsolutePath();
		}

		// The path is <dir>/com.velreria.sdk/web_monitor_data.log. FileOutputStream does not create the
		// com.velreria.sdk directory, so it must already exist.
		this.filePath = ext + File.separator + "com.velreria.sdk" + File.separator + "web_monitor_data.log";
		Object[] args = new Object[]{this.filePath};
	}

	/**
	 * Returns true only after the record and its newline are written and flushed. Any exception is
	 * logged and gives false, and a failure while closing is ignored.
	 */
	final boolean store(WebMonitorData webmonitordata) {
		FileOutputStream fileoutputstream = null;
		boolean flag = false;

		try {
			// Append mode keeps the lines written earlier, so the file grows by one line per
			// successful call.
			fileoutputstream = new FileOutputStream(filePath, true);
			fileoutputstream.write(webmonitordata.toString().getBytes());
			fileoutputstream.write("\n".getBytes());
			fileoutputstream.flush();
			flag = true;
		} catch (Exception exception) {
			DeviceInfo.error("MonitorStore", "store monitor data", exception);
		} finally {
			if (fileoutputstream != null) {
				try {
					fileoutputstream.close();
				} catch (IOException e1) {
				}
			}
		}

		return flag;
	}

	/**
	 * Rebuilds filePath with the same fallback rule and file name as the constructor.
	 */
	private void resolveFilePath() {
		String s = AppPaths.getStorageDir(context);
		if (TextUtils.isEmpty(s)) {
			s = context.getFilesDir().getAbsolutePath();
		}

		filePath = (new StringBuilder()).append(s).append(File.separator).append("com.velreria.sdk").append(File.separator)
				.append("web_monitor_data.log").toString();
		Object args[] = new Object[1];
		args[0] = filePath;
	}

	/**
	 * Passes the file's current path to MonitorUtils.
	 */
	final void uploadFile() {
		MonitorUtils.uploadFile(filePath);
	}
}
