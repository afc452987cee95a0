/*
 * Streams an HTTP resource into a local file and, unless the silent entry point is used, reports
 * start, progress, completion and errors to one listener. The three public methods only prepare
 * the target file: they create missing parent folders and an empty file. Each then passes the
 * absolute path to downloadInternal with a silent flag. One shared instance from getInstance holds
 * the listener and the read timeout, so both settings apply to every later download. A non-silent
 * download calls the listener without checking it, so set the listener first.
 */
package com.calbedor.bj.zxs.utils;

import com.albetor.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@Instrumented
@NBSInstrumented
public class DownloadEngine {
    private OnDownloadProcessListener processListener;
    /**
     * Read timeout in milliseconds, 10 seconds by default; downloadInternal applies it only
     * through setReadTimeout.
     */
    private int timeout = 10000;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    private int getTimeout() {
        return this.timeout;
    }

    private DownloadEngine() {
    }

    public static DownloadEngine getInstance() {
        // The instance is created on the first call, and later calls return that same object.
        if (null == instance) {
            instance = new DownloadEngine();
        }
        return instance;
    }

    private static DownloadEngine instance;

    /**
     * 下载指定url的文件
     *
     * @param urlStr 　url地址
     */
    public void download(String urlStr, String path) {
        // Any failure here (a bad canonical path, or a file that cannot be created) is only
        // printed, and downloadInternal is then never reached, so the listener gets no callback at
        // all.
        try {
            File file = new File(path);
            if (!file.exists()) {
                // The parent folder is taken from the canonical path by cutting at the last
                // separator, e.g. "/sdcard/a/b.apk" gives "/sdcard/a"; an existing target skips
                // this step and is later truncated by the FileOutputStream.
                String temPath = file.getCanonicalPath();
                // 去除文件名称，只要路径
                if (temPath.lastIndexOf(File.separator) >= 0) {
                    temPath = temPath.substring(0, temPath.lastIndexOf(File.separator));
                    file = new File(temPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                // The variable was reassigned to the parent folder above, so it is rebuilt from
                // the original path before the empty file is created.
                file = new File(path);
                file.createNewFile();
            }
            downloadInternal(urlStr, file.getAbsolutePath(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same preparation as download, except the folder is given separately and created first, so
     * the parent derived from the canonical path normally exists already.
     */
    public void downloadToFile(String urlStr, String dir, String filename) {
        try {
            File parent = new File(dir);
            if (!parent.exists()) {
                parent.mkdirs();
            }
            File file = new File(dir, filename);
            if (!file.exists()) {
                String temPath = file.getCanonicalPath();
                // 去除文件名称，只要路径
                if (temPath.lastIndexOf(File.separator) >= 0) {
                    temPath = temPath.substring(0, temPath.lastIndexOf(File.separator));
                    file = new File(temPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                file = new File(dir, filename);
                file.createNewFile();
            }
            downloadInternal(urlStr, file.getAbsolutePath(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same preparation as download, but with the silent flag set, so no listener method is called
     * and errors are only printed.
     */
    public void downloadSilently(String urlStr, String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                String temPath = file.getCanonicalPath();
                // 去除文件名称，只要路径
                if (temPath.lastIndexOf(File.separator) >= 0) {
                    temPath = temPath.substring(0, temPath.lastIndexOf(File.separator));
                    file = new File(temPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                file = new File(path);
                file.createNewFile();
            }
            downloadInternal(urlStr, file.getAbsolutePath(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the connection, copies the body to the file only on HTTP 200, and closes everything in
     * finally; with downloadSilently false, every outcome ends in either onComplete or onError.
     */
    private void downloadInternal(String downloadurl, String path, boolean downloadSilently) {
        if (!downloadSilently) {
            processListener.onStart();
        }
        HttpURLConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            URL url = new URL(downloadurl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(getTimeout());
            // Any status other than 200 is reported to the listener through onError.
            int resultCode = conn.getResponseCode();
            if (resultCode == HttpURLConnection.HTTP_OK) {
                in = new DataInputStream(conn.getInputStream());
                out = new DataOutputStream(new FileOutputStream(path));
                byte[] buffer = new byte[1024];
                int flush_count = 0;
                long count_tmp = 0;
                int length;
                // getContentLength returns -1 when the server sends no length, so listeners can
                // receive -1 as the total.
                long total = conn.getContentLength();
                // read returns -1 at end of stream, which ends the loop; each pass writes at most
                // 1024 bytes.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                    count_tmp += length;
                    if (!downloadSilently) {
                        flush_count++;
                        // Progress goes out on every 20th chunk, about every 20 KB; e.g. 50 reads
                        // report only after reads 20 and 40, so the final byte count arrives
                        // through onComplete instead.
                        if (flush_count % 20 == 0) {//控制刷新次数
                            processListener.onProgress(total, count_tmp);
                        }
                    }
                    out.flush();
                }
                if (!downloadSilently) {
                    // Receives the response code (always 200 here), the total bytes written and an
                    // empty string.
                    processListener.onComplete(resultCode, count_tmp, "");
                }
            } else if (!downloadSilently) {
                processListener.onError("HTTP " + resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!downloadSilently) {
                // The message of a caught exception can be null, so listeners may get null here.
                processListener.onError(e.getMessage());
            }
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output and the connection close.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // the connection is null when the URL could not be opened
            if (null != conn) {
                conn.disconnect();
            }
        }
    }

    /**
     * 设置下载监听器
     */
    public void setOnDownloadProcessListener(OnDownloadProcessListener l) {
        // Replaces any earlier listener; because the engine is shared, the new listener also
        // receives events from every download started after this call.
        this.processListener = l;
    }

    /**
     * 下载过程事件监听器
     */
    public interface OnDownloadProcessListener {

        void onStart();//开始下载事件

        /**
         * total is the Content-Length value or -1; current is the running count of bytes written
         * so far.
         */
        void onProgress(long total, long current);//下载进度

        void onComplete(long total, long download, String newVersion);//下载完成事件

        void onError(String msg);//下载失败事件

    }
}
