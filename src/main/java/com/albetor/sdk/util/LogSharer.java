/*
 * Zips the most recent log folder into a timestamped archive under the app's external directory
 * and offers it through the system share chooser. share starts a background thread running
 * zipAndShare, which picks the source folder with pickLatestLogDir, zips it with ZipUtils and
 * reports back by posting to ShareHandler on the main looper. A message with what 0 carries the
 * zip path in obj and opens a SEND chooser; what -1 shows a failure toast. The handler holds the
 * sharer only weakly, so messages that arrive after it is collected are dropped.
 */
package com.albetor.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.albetor.sdk.proxy.ProxyFiles;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogSharer {
    private Activity activity;
    private LogSharer.ShareHandler handler;
    /**
     * Serves both as the folder name for archives and as the chooser title.
     */
    private static String shareDirName = "ShareMaaLog";
    private static final String fileProviderSuffix = "maa.log.fileprovider";
    private static final String TAG = DeviceInfo.getTagFor("");

    public LogSharer(Activity activity) {
        this.activity = activity;
        // The authority is the process name plus the suffix; it must match a FileProvider
        // registered for the app, otherwise getUriForFile in the handler throws and the failure
        // toast is shown.
        String authority = String.format(Locale.US, "%s.%s", AppPaths.getProcessName(this.activity.getApplicationContext()), fileProviderSuffix);
        this.handler = new LogSharer.ShareHandler(this, authority);
    }

    /**
     * Only called from ShareHandler, so the toast is always made on the main thread.
     */
    private void showShareFailedToast() {
        Toast.makeText(this.activity, "Share maa log failed!", Toast.LENGTH_LONG).show();
    }

    /**
     * Zipping and file checks run on a new thread per call; all UI work is sent back through the
     * handler.
     */
    public final void share() {
        (new Thread(new Runnable() {
            public final void run() {
                LogSharer.this.zipAndShare();
            }
        })).start();
    }

    private void zipAndShare() {
        String internalDir = AppPaths.getInternalDir(this.activity);
        String externalDir = AppPaths.getExternalDir(this.activity);
        File shareDir = new File(externalDir, shareDirName);
        // The folder is created only when missing; a failed mkdirs reports failure and nothing is
        // zipped.
        if (!shareDir.exists() && !shareDir.mkdirs()) {
            DeviceInfo.warn(TAG, "create share log folder failed, can't share");
            this.handler.sendEmptyMessage(-1);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
            // Produces names like sce_share_com.velreria.sdk_android_yyyyMMdd_HHmmss.zip. Two shares
            // within the same second target the same file.
            String dstZipFile = shareDir.getAbsolutePath() + File.separator + "sce_share_" + "com.velreria.sdk" + "_" + "android_" + dateFormat.format(new Date());
            String latestDir = this.pickLatestLogDir(internalDir, externalDir);
            dstZipFile = dstZipFile + ".zip";
            if (ZipUtils.zipDirectory(latestDir, dstZipFile)) {
                // The archive path travels in msg.obj and is read back with toString in the
                // handler.
                this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, dstZipFile), 50L);
            } else {
                this.handler.sendEmptyMessage(-1);
                DeviceInfo.warn(TAG, "shareMaaLog() zip failed, can't share");
            }

        }
    }

    // Picks the external log folder only if it exists and its debug.log is not older than the internal one.
    private String pickLatestLogDir(String internalDir, String externalDir) {
        // The ":maa_remote" suffix selects the log subfolder for the remote process inside each
        // base folder.
        String processName = AppPaths.getProcessName(this.activity) + ":maa_remote";
        // These stay empty when the matching base folder is absent, and an empty path counts as
        // absent in the comparison below.
        String mExpectedLogPathForInternalStorage = "";
        String mExpectedLogPathForExternalStorage = "";
        File externalLogDir = new File(externalDir + File.separator + "com.velreria.sdk");
        if (externalLogDir.exists()) {
            mExpectedLogPathForExternalStorage = ProxyFiles.resolveProcessFile(externalLogDir, processName);
        }

        File internalLogDir = new File(internalDir + File.separator + "com.velreria.sdk");
        if (internalLogDir.exists()) {
            mExpectedLogPathForInternalStorage = ProxyFiles.resolveProcessFile(internalLogDir, processName);
        }

        File fileExpectedForExternalStorage = new File(mExpectedLogPathForExternalStorage);
        File fileExpectedForInternalStorage = new File(mExpectedLogPathForInternalStorage);
        String srcLatestFolder;
        // The modification times come from each folder's debug.log, where a missing file reads as
        // 0. Example: both folders exist, internal debug.log at 100 and external at 200, so
        // external wins; if both logs are missing, 0 <= 0 also picks external.
        if (fileExpectedForExternalStorage.exists() && (!fileExpectedForInternalStorage.exists() || !fileExpectedForExternalStorage.exists() || (new File(mExpectedLogPathForInternalStorage, "debug.log")).lastModified() <= (new File(mExpectedLogPathForExternalStorage, "debug.log")).lastModified())) {
            srcLatestFolder = mExpectedLogPathForExternalStorage;
        } else {
            srcLatestFolder = mExpectedLogPathForInternalStorage;
        }

        return srcLatestFolder;
    }

    /**
     * Runs on the main looper so the toast and startActivity happen on the UI thread, whichever
     * thread posts the message.
     */
    static final class ShareHandler extends Handler {
        /**
         * A weak reference keeps a pending delayed message from holding the sharer and its
         * Activity alive.
         */
        private final WeakReference<LogSharer> activityRef;
        private final String fileProviderAuthority;

        ShareHandler(LogSharer activity, String fileProviderAuthority) {
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference(activity);
            this.fileProviderAuthority = fileProviderAuthority;
        }

        public final void handleMessage(Message msg) {
            LogSharer activity = (LogSharer)this.activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case -1:
                        activity.showShareFailedToast();
                        break;
                    case 0:
                        try {
                            File logFile = new File(msg.obj.toString());
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.setType("*/*");
                            Uri logUri;
                            if (Build.VERSION.SDK_INT >= 24) {
                                logUri = FileProvider.getUriForFile(activity.activity, this.fileProviderAuthority, logFile);
                            } else {
                                logUri = Uri.fromFile(logFile);
                            }

                            DeviceInfo.info(LogSharer.TAG, "ShareFile() logUri = %s", new Object[]{logUri.toString()});
                            shareIntent.putExtra("android.intent.extra.STREAM", logUri);
                            // The read grant lets the receiving app open the content URI; NEW_TASK
                            // replaces any earlier flags before it is added.
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.activity.startActivity(Intent.createChooser(shareIntent, LogSharer.shareDirName));
                        } catch (Exception e) {
                            activity.showShareFailedToast();
                            DeviceInfo.error(LogSharer.TAG, "Share failed", e);
                        }
                        break;
                    default:
                        break;
                }

            }
        }
    }
}
