/*
 * Turns WebView chrome events into WebHolder behaviour. Progress reports fade the holder's
 * optional ProgressBar in and out and are also passed to the holder's progress callback. Title,
 * custom-view and file-chooser events go to whichever listeners are set on the holder. All state
 * lives in the shared WebHolder, chiefly its loading flag, which onProgressChanged reads and flips
 * so that the start and finish notifications fire once per load and not on every progress tick.
 * The progress bar and every listener may be null, and each use checks for that first.
 */
package com.calbedor.bj.zxs.webview;

import android.animation.Animator;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * <p>全局的 {@link android.webkit.WebChromeClient} 实现.</p>
 */
public class CnsWebChromeClient extends WebChromeClient {
    /**
     * Fields are read from the holder on every callback and never copied here, so listeners set on
     * the holder after construction are still seen.
     */
    private WebHolder webHolder;

    public CnsWebChromeClient(WebHolder webHolder) {
        super();
        this.webHolder = webHolder;
    }

    /**
     * Sets the bar to the given progress, animating the change on API 24 and later where the
     * two-argument setProgress exists; a holder built without a bar makes this a no-op.
     */
    private void applyProgress(int progress) {
        ProgressBar progressBar = webHolder.progressBar;
        if (progressBar == null) return;
        if (Build.VERSION.SDK_INT >= 24) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }
    }

    private void fadeInProgress() {
        if (webHolder.progressBar == null) return;
        // Fades alpha to 1 over 200 ms; visibility and the reset to 0 happen in onAnimationStart,
        // so the bar is shown empty before it turns opaque.
        webHolder.progressBar.animate()
                .alpha(1f)
                .setDuration(200L)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        webHolder.progressBar.setVisibility(View.VISIBLE);
                        applyProgress(0);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private void fadeOutProgress() {
        if (webHolder.progressBar == null) return;
        // Fades alpha to 0 over 200 ms, and only at the end fills the bar to 100 and hides it with
        // GONE, so it is not pulled from layout while still visible.
        webHolder.progressBar.animate()
                .alpha(0f)
                .setDuration(200L)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        applyProgress(100);
                        webHolder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (webHolder.customViewCallback != null) {
            webHolder.customViewCallback.onHideCustomView();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress below 95 counts as loading, and 95 or more as finished. Example: ticks 10, 50,
        // 96, 100 give a start at 10 (loading false to true), updates at 10 and 50, then an update
        // at 96 followed by a finish (loading true to false); 100 then only updates, because
        // loading is already false.
        if (newProgress < 95) {
            // 95% 之前是开始加载的进度
            if (!webHolder.loading) {
                webHolder.loading = true;
                startProgress();
            }
            updateProgress(newProgress);
        } else {
            // 其他是加载完成的进度
            updateProgress(newProgress);
            // The update is sent before the finish, so listeners get the final value ahead of
            // onProgressFinished; the fade-out then forces the bar to 100 when it ends.
            if (webHolder.loading) {
                webHolder.loading = false;
                finishProgress();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webHolder.titleCallback != null) {
            webHolder.titleCallback.onReceivedTitle(title);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        if (webHolder.customViewCallback != null) {
            webHolder.customViewCallback.onShowCustomView(view, callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the WebView that the holder's fileChooser will answer
        // filePathCallback; with no chooser set, false falls back to the WebView's default
        // handling.
        if (webHolder.fileChooser != null) {
            webHolder.fileChooser.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            return true;
        }
        return false;
    }

    /**
     * Runs once when loading turns false and pairs with startProgress, which runs once when it
     * turns true.
     */
    private void finishProgress() {
        fadeOutProgress();
        if (webHolder.progressCallback != null) {
            webHolder.progressCallback.onProgressFinished();
        }
    }

    private void startProgress() {
        fadeInProgress();
        if (webHolder.progressCallback != null) {
            webHolder.progressCallback.onProgressStarted();
        }
    }


    private void updateProgress(int progress) {
        applyProgress(progress);
        if (webHolder.progressCallback != null) {
            webHolder.progressCallback.onProgressChanged(progress);
        }
    }
}
