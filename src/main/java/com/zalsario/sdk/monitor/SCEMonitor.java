/*
 * Holds a single process-wide monitor instance with an enabled flag, a config string, two scripts
 * read from the assets "screen.js" and "performance.js", and a MonitorCollector. getOrCreate
 * builds the instance through Builder under a class lock and loads the scripts before publishing
 * it. updateConfig changes the flag, config and upload URL through a task posted to the collector.
 * The package-level static accessors and record methods work on the current instance. Before an
 * instance exists, they return empty strings or false, or drop the event.
 */
package com.zalsario.sdk.monitor;

import android.content.Context;

import com.albetor.sdk.debugging.ProxySwitches;
import com.albetor.sdk.util.DeviceInfo;

public class SCEMonitor {
	private static final String TAG = DeviceInfo.getTagFor("");

	/**
	 * Volatile so that the double-checked read in getOrCreate sees a fully published instance.
	 */
	private static volatile SCEMonitor instance;
	private static String version = "1.0.0";

	private boolean enabled = false;
	private String config = "";
	private String screenScript;
	private String performanceScript;

	private Context context;
	private MonitorCollector collector;


    // ---- SCEMonitor.Builder ----

    /** A builder for {@link SCEMonitor} instances. */
    public static final class Builder {
        /**
         * Must be non-null, which the constructor enforces.
         */
        private Context context;

        /**
         * Construct a new builder.
         */
        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        /**
         * Creates a {@link SCEMonitor} with the arguments supplied to this builder.
         */
        public SCEMonitor build() {
            // Uses the application context, so the long-lived instance, its store and its uploader
            // do not hold the caller's context.
            Context context = this.context.getApplicationContext();
            MonitorStore store = new MonitorStore(context);
            MonitorUploader uploader = new MonitorUploader(context);
            MonitorCollector collector = new MonitorCollector(store, uploader);
            return new SCEMonitor(context, collector);
        }
    }



    // ---- SCEMonitor ----

	private SCEMonitor(Context context, MonitorCollector collector) {
		this.context = context;
		this.collector = collector;
	}

	/**
	 * Returns null until getOrCreate has run at least once.
	 */
	public static SCEMonitor getInstance() {
	    return instance;
	}

	/**
	 * 获取 SCEMonitor 实例。
	 */
	public static SCEMonitor getOrCreate(Context context) throws IllegalArgumentException {
		// The second null check inside the lock stops two threads that both passed the first check
		// from building two instances.
		if (instance == null) {
			synchronized (SCEMonitor.class) {
				if (instance == null) {
					SCEMonitor m = new Builder(context).build();
					setInstance(m);
				}
			}
		}
		return instance;
	}

	private static void setInstance(SCEMonitor m) {
		// The scripts are read before the instance is assigned, so other threads never see it
		// with null scripts.
		m.loadScripts();
		instance = m;
	}

	/**
	 * Does nothing beyond logging when no instance exists. The pageName argument becomes the
	 * upload URL, so an empty value keeps the current URL.
	 */
	public static void updateConfig(final boolean enabled, final String config, final String pageName) {
		DeviceInfo.info(TAG, "Update SCEMonitor : %s", enabled ? "Enabled" : "Disabled");
		if (instance != null) {
			instance.collector.post(new Runnable() {
				@Override
				public void run() {
					instance.enabled = enabled;
					instance.config = config;
					instance.collector.uploader.setUploadUrl(pageName);
				}
			});
		}
	}

	/**
	 * Returns false whenever the ProxySwitches web-monitor switch is on, whatever the enabled flag
	 * says.
	 */
	static boolean isEnabled() {
		if (ProxySwitches.getInstance().isWebMonitor()) {
			return false;
		}
		return instance != null && instance.enabled;
	}

	static String getConfig() {
		return instance == null ? "" : instance.config;
	}

	static String getScreenScript() {
		return instance == null ? "" : instance.screenScript;
	}

	static String getPerformanceScript() {
		return instance == null ? "" : instance.performanceScript;
	}

	private void loadScripts() {
		screenScript = MonitorUtils.readAsset(context, "screen.js");
		performanceScript = MonitorUtils.readAsset(context, "performance.js");
	}

	/**
	 * Stamps the event with the current wall-clock time at the moment of this call.
	 */
	static void recordEvent(String s) {
		if (instance != null) {
			instance.collector.recordEvent(s, System.currentTimeMillis());
		}
	}

	static void recordTimedEvent(String s, int i) {
		if (instance != null) {
			instance.collector.recordTimedEvent(s, i);
		}
	}

	static void recordStatus(int i) {
		if (instance != null) {
			instance.collector.recordStatus(i);
		}
	}

	static void recordPerformance(WebPerformance performance) {
		if (instance != null) {
			instance.collector.recordPerformance(performance);
		}
	}
}
