/*
 * Entry points for starting network diagnosis, plus a static registry that routes access-log lines
 * to the listener registered under a diagnosis id. startDiagnosis builds a DiagnosisTask and
 * starts it. createRunner starts a DiagnosisRunner and returns it to the caller. The sessions map
 * is state shared with DiagnosisThread.FileLogListener, which adds itself on register and removes
 * itself on close. onAccessLog forwards each line to whatever listener is registered at that
 * moment; lines for ids that are not registered are logged and dropped.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;

import com.albetor.ndk.NetDiagnosisConfig;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.DeviceInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public final class DiagnosisManager {

    public interface LogListener {
        void onLog(String message);
    }

    private static final String TAG = DeviceInfo.getTagFor("");
    private static int invalidLevel = -100;
    private static int unknownLevel = 0;
    private static int excellentLevel = 1;
    private static int  goodLevel = 10;
    private static int  fairLevel = 40;
    private static int  poorLevel = 90;
    private static int  badLevel = 100;
    
    /**
     * A ConcurrentHashMap, so register, unregister and lookups from different threads need no
     * extra locking.
     */
    private static final Map<String, LogListener> sessions = new ConcurrentHashMap<String, LogListener>();

	/**
	 * Only onComplete acts here. The result is serialized to JSON; if serialization throws, "{}"
	 * is sent instead, so a non-null callback always receives some string.
	 */
	private static void runLegacyDiagnosis(final Context context,
			final Proxy.NetDiagnosisListener callback, ProxyService service) {
		DiagnosisRunner diagnosisRunner = new DiagnosisRunner(context,
				new DiagnosisCallback() {
					@Override
					public void onProgress(DiagnosisResult result) {
					}

					@Override
					public void onStageChanged(DiagnosisResult result) {
					}

					@Override
					public void onError(DiagnosisResult result) {
					}

					@Override
					public void onComplete(DiagnosisResult result) {
						if (callback != null) {
							String jsonResult;
							try {
								jsonResult = result.toJson();
							} catch (JSONException e) {
								DeviceInfo.error(TAG, "", e);
								jsonResult = "{}";
							}
							callback.onCompleted(jsonResult);
						}
					}
				}, service);
		diagnosisRunner.start();
	}
	
	public static void startDiagnosis(Context context,
			Proxy.NetDiagnosisListener callback, NetDiagnosisConfig config,
			ProxyService service) {
		DiagnosisTask task = new DiagnosisTask(context, callback, config, service);
		task.start();
	}
	/**
	 * The runner is started before it is returned, so the caller always gets a runner that is
	 * already running.
	 */
	public static DiagnosisRunner createRunner(Context context, DiagnosisCallback callback,
			ProxyService service) {
		DiagnosisRunner runner = new DiagnosisRunner(context, callback, service);
		runner.start();
		return runner;
	}

    /**
     * The null check after containsKey covers an entry that unregister removes between the two
     * calls, because ConcurrentHashMap stores no null values.
     */
    public static void onAccessLog(String accesslog, String diagnosisId) {
		DeviceInfo.info(TAG, "onAccesslog diagnosisid=%s", diagnosisId);
		DeviceInfo.info(TAG, "onAccesslog accesslog=%s", accesslog);
        if (sessions.containsKey(diagnosisId)) {
            LogListener session = sessions.get(diagnosisId);
            if (session != null) {
                session.onLog(accesslog);
            }
        }
		DeviceInfo.info(TAG, "onAccesslog finish");
    }

    /**
     * Registering an id that is already present replaces the earlier listener.
     */
    static void register(String taskId, LogListener listener) {
        sessions.put(taskId, listener);
    }

    static void unregister(String taskId) {
        sessions.remove(taskId);
    }

    /**
     * Builds a regex alternation with each domain's dots escaped. For example, ["a.b", "c.com"]
     * gives "(a\.b)|(c\.com)", and an empty list gives "".
     */
    private static String buildDomainRegex(NetDiagnosisConfig config) {
        StringBuilder builder = new StringBuilder();

        boolean first = true;
        for (String domain : config.domains) {
            if (first) {
                first = false;
            } else {
                builder.append("|");
            }

            builder.append("(").append(domain.replaceAll("\\.", "\\\\\\.")).append(")");
        }
        return builder.toString();
    }
}
