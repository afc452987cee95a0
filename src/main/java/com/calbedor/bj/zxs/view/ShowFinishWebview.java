/*
 * WebView for showing article pages. It enables JavaScript and caching and registers a Java bridge
 * named imagelistner. On the first draw that has content, it injects a script that routes image
 * and link clicks through the bridge to the JsCallback. A touch listener tracks two-finger
 * pinches; when a finger lifts after the distance changed by more than the touch slop, it steps
 * the app-wide text scale one level and notifies the OnGestureListener, which also gets double
 * taps. setWordSize maps a scale level to a text zoom percentage.
 */
package com.calbedor.bj.zxs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bilibili.magicasakura.sizechange.ChangeTextSizeManager;
import com.bribevan.mc.activity.R;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.zalsario.sdk.monitor.MonitorWebChromeClient;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ShowFinishWebview extends WebView implements View.OnTouchListener {

    /**
     * Reads the page selection through whichever selection API the page offers and passes the text
     * to JSInterface.getText.
     */
    private static final String JS_GET_SELECTED_TEXT = "(function getSelectedText() {var txt;if (window.getSelection) {txt = window.getSelection().toString();} else if (window.document.getSelection) {txt = window.document.getSelection().toString();} else if (window.document.selection) {txt = window.document.selection.createRange().text;}JSInterface.getText(txt);})()";

    private GestureDetector tapGestureDetector;
    /**
     * Set once in onDraw, so the click script and the display callback run only on the first draw
     * that has content.
     */
    private boolean jsInjected = false;
    private Context context;
    private GestureDetector gestureDetector;
    private OnGestureListener gestureListener;
    /**
     * Finger distance when the second pointer went down; on pointer up it is compared with
     * pinchDistance to pick the pinch direction.
     */
    private float startPinchDistance;
    /**
     * Latest two-finger distance, updated on each move while two or more pointers are down.
     */
    private float pinchDistance;
    /** Whether a pinch changes the text size. */
    private boolean openGestureAdjustFontSize = true;
    WebSettings settings;

    static String webViewTag = "CustomActionWebView";

    JsCallback jsCallback;

    /**
     * onDraw injects the click script only while a listener is set; without one, injection never
     * happens.
     */
    public void setDf(DisplayFinish displayFinishListener) {
        this.displayFinishListener = displayFinishListener;
    }

    private DisplayFinish displayFinishListener;

    /**
     * Filled by initActionList; CustomActionModeCallback adds these titles to the menu in this
     * order.
     */
    List<String> menuItems = new ArrayList<>();
    private ActionMode.Callback actionModeCallback;
    private ActionMode actionMode;

    public ShowFinishWebview(Context context) {
        this(context, null);
    }


    public ShowFinishWebview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowFinishWebview(Context context, AttributeSet attrs, int style) {
        // The WebView itself is built on the application context, while the passed context is kept
        // for resources, gestures and toasts.
        super(context.getApplicationContext(), attrs, style);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor and must come before any touch, since onTouch hands every event to
     * gestureDetector.
     */
    public void initView() {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onDoubleTap2();
                }
                // The superclass returns false, so the double tap is not reported as consumed.
                return super.onDoubleTap(e);
            }
        });

        setBackgroundColor(SkinCompatResources.getColor(context, R.color.mainbackground_skin));

        initActionList();
        configureSettings();

        setOnTouchListener(this);
    }

    /** The entries of the text-selection menu. */
    public void initActionList() {
        // Each call appends these four titles again, so a second call would duplicate them.
        menuItems.add("拷贝");
        menuItems.add("搜索");
        menuItems.add("字体大小");
        menuItems.add("收藏");
    }


    public void configureSettings() {
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of page content follows the app's debuggable flag on API 19 and
            // above.
            setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        settings = getSettings();
        settings.setSupportZoom(true);
        // Cached resources are used even when expired, and the network is used only when no cache
        // entry exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        if (AppConstant.FLAG_AI) {
            // With AppConstant.FLAG_AI set, images from the network are not loaded.
            settings.setBlockNetworkImage(true);
        } else {
            settings.setBlockNetworkImage(false);
        }
        // The bridge must be registered before pages load, because the injected click script calls
        // window.imagelistner.
        addImageInterface();

        setWebChromeClient(new MonitorWebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                NBSWebChromeClient.initJSMonitor(webView,i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean dialog,
                                          boolean userGesture, Message resultMsg) {

                // Returning true tells WebView the app handles the new-window request; resultMsg
                // is never sent, so no window opens.
                return true;
            }
        });

    }


    /**
     * Maps the five scale levels that changeTextSize uses to text zoom percentages; for example,
     * 1.0 gives 80 and 1.6 gives 95. Any other value leaves the zoom unchanged. configureSettings
     * must have set settings first.
     */
    public void setWordSize(float cur) {


        if (cur == 0.8f) {
            settings.setTextZoom(70);
        } else if (cur == 0.9f) {
            settings.setTextZoom(75);
        } else if (cur == 1.0f) {
            settings.setTextZoom(80);
        } else if (cur == 1.3f) {
            settings.setTextZoom(90);
        } else if (cur == 1.6f) {
            settings.setTextZoom(95);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A content height above zero means the page has laid out elements, so the click handlers
        // have something to attach to.
        if (!jsInjected && displayFinishListener != null && getContentHeight() > 0) {
            injectImageScript();
            displayFinishListener.onDisplayed();
            jsInjected = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking drops the pointer index bits, so secondary-pointer down and up events match
        // these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second or later pointer gets here; a single finger never starts a pinch.
                if (event.getPointerCount() >= 2) {
                    //disable parent scroll to block pinch gesture
                    getParent().requestDisallowInterceptTouchEvent(true);
                    startPinchDistance = pointerDistance(event);
                    pinchDistance = startPinchDistance;
                    // Returning here skips the gesture detector for this event.
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //only start task when fingers are up
                if (openGestureAdjustFontSize && Math.abs(startPinchDistance - pinchDistance)
                        > ViewConfiguration.get(context).getScaledTouchSlop()) {
                    // Spreading the fingers makes start minus current negative, so isSelect is
                    // false and the text grows; pinching in shrinks it. Example: start 400 and end
                    // 250 differ by 150, which is above the slop, so the size goes one step
                    // smaller.
                    changeTextSize(startPinchDistance - pinchDistance > 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    pinchDistance = pointerDistance(event);
                }
                break;
        }
        // Every other event, pinch moves included, also reaches the double-tap detector, whose
        // result is returned.
        return gestureDetector.onTouchEvent(event);

    }

    /**
     * Euclidean distance between the first two pointers, e.g. (0,0) and (30,40) give 50; with
     * fewer than two pointers it returns 0.
     */
    private float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            final float x = event.getX(0) - event.getX(1);
            final float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
        return 0;
    }


    /**
     * Steps the scale along 0.8, 0.9, 1.0, 1.3 and 1.6; isSelect true moves down. At either end
     * the scale stays and only the toast text is set. A scale outside these levels is stored
     * unchanged with an empty message. Example: 1.0 shrinking becomes 0.9 with the font_standard
     * text.
     */
    private void changeTextSize(boolean isSelect) {
        float measure = ChangeTextSizeManager.getInstance().getScale();
        Resources resources = getResources();
        String msg = "";
        if (isSelect) {
            if (measure == 0.8f) {
                msg = resources.getString(R.string.font_smallest);
            } else if (measure == 0.9f) {
                measure = 0.8f;
                msg = resources.getString(R.string.font_small);
            } else if (measure == 1.0f) {
                measure = 0.9f;
                msg = resources.getString(R.string.font_standard);
            } else if (measure == 1.3f) {
                measure = 1.0f;
                msg = resources.getString(R.string.font_large);
            } else if (measure == 1.6f) {
                measure = 1.3f;
                msg = resources.getString(R.string.font_huge);
            }
        } else {
            if (measure == 0.8f) {
                measure = 0.9f;
                msg = resources.getString(R.string.font_standard);
            } else if (measure == 0.9f) {
                measure = 1.0f;
                msg = resources.getString(R.string.font_large);
            } else if (measure == 1.0f) {
                measure = 1.3f;
                msg = resources.getString(R.string.font_huge);
            } else if (measure == 1.3f) {
                measure = 1.6f;
                msg = resources.getString(R.string.font_larger);
            } else if (measure == 1.6f) {
                msg = resources.getString(R.string.font_largest);
            }
        }

        // The scale is written back every time, even at an end level where it did not change.
        ChangeTextSizeManager.getInstance().updateScale(measure);
        ToastUtils.showSubscribeStateToast(context, 5, msg);
        if (gestureListener != null) {
            gestureListener.onTextSizeChanged();
        }

    }

    /**
     * When false, pinches are still tracked but never change the size.
     */
    public void setOpenGestureAdjustFontSize(boolean open) {
        this.openGestureAdjustFontSize = open;
    }

    public void setOnGestureListener(OnGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public interface OnGestureListener {
        void onTextSizeChanged();

        void onSingleTap();

        void onDoubleTap2();

        void onLongPress();
    }


//    获取选中的数据内容

    private void getSelectedData() {
        // evaluateJavascript exists from KITKAT; older versions run the script as a javascript:
        // URL instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("javascript:" + JS_GET_SELECTED_TEXT, null);
        } else {
            if (!(ShowFinishWebview.this instanceof WebView)) {
                loadUrl("javascript:" + JS_GET_SELECTED_TEXT);
            } else {
                WebviewInstrumentation.loadUrl((WebView) ShowFinishWebview.this, "javascript:" + JS_GET_SELECTED_TEXT);
            }
        }
    }

    /*
    * 获取点击图片
    * */
    @SuppressLint("AddJavascriptInterface")
    public void addImageInterface() {
        // The name imagelistner is the object the injected scripts call as window.imagelistner.
        addJavascriptInterface(new ActionSelectInterface(ShowFinishWebview.this), "imagelistner");
    }

    /**
     * Page scripts call the JavascriptInterface methods on a WebView thread, not the UI thread;
     * each forwards to jsCallback only when one is set.
     */
    private class ActionSelectInterface {
        ShowFinishWebview webView;

        ActionSelectInterface(ShowFinishWebview webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void callback(String title, String value) {
            if (jsCallback != null) {
                // The script passes the title and then the text, while onTextSelected takes the
                // text first.
                jsCallback.onTextSelected(value, title);
            }
        }

        @JavascriptInterface
        public void openImage(String url, int index) {
            if (jsCallback != null) {
                jsCallback.onOpenImage(url, index);
            }
        }

        @JavascriptInterface
        public void loadfinish() {
            if (jsCallback != null) {
                jsCallback.onLoadFinish();
            }
        }

        @JavascriptInterface
        public void hrefto(String ahref, String title) {
            if (jsCallback != null) {
                jsCallback.onHrefTo(ahref, title);
            }
        }
    }


    public void setJsCallback(JsCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    /**
     * Builds the selection menu from menuItems and stores the ActionMode in actionMode.
     */
    private class CustomActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(final ActionMode mode, Menu menu) {
            // 保存 ActionMode 对象
            actionMode = mode;
            menu.clear();
            for (int i = 0; i < menuItems.size(); ++i) {
                String item = menuItems.get(i);
                menu.add(item);
            }
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Every branch finishes the action mode; only share and copy report the click as
            // handled.
            switch (item.getItemId()) {
                case R.id.share:
                    mode.finish();
                    return true;
                case R.id.copy:
                    getSelectedData();
                    mode.finish();
                    return true;
                default:
                    mode.finish();
                    break;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // On KITKAT and later only focus is cleared; older versions pass the end on to
            // actionModeCallback and drop the stored mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                clearFocus();
            } else {
                if (actionModeCallback != null) {
                    actionModeCallback.onDestroyActionMode(mode);
                }
                actionMode = null;
            }
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

    public interface DisplayFinish {
        void onDisplayed();
    }


    /**
     * Gives each img an onclick that sends its src and its index among all images to openImage,
     * and each link one that sends its href and text to hrefto. In night mode it then calls the
     * page's own setNight function.
     */
    private void injectImageScript() {
        if (!(this instanceof WebView)) {
            loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var objs2 = document.getElementsByTagName(\"a\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=(function(idx){return function()      {          window.imagelistner.openImage(this.src,idx);      };})(i);  }" + "for(var j=0;j<objs2.length;j++)  {    objs2[j].onclick=function()      {          window.imagelistner.hrefto(this.getAttribute('href'),this.innerText);      }  }" + "})()");

        } else {
            WebviewInstrumentation.loadUrl((WebView) this, "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var objs2 = document.getElementsByTagName(\"a\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=(function(idx){return function()      {          window.imagelistner.openImage(this.src,idx);      };})(i);  }" + "for(var j=0;j<objs2.length;j++)  {    objs2[j].onclick=function()      {          window.imagelistner.hrefto(this.getAttribute('href'),this.innerText);      }  }" + "})()");

        }

        if (SkinCompatManager.getInstance().isInNightMode()) {
            if (!(this instanceof WebView)) {
                loadUrl("javascript:setNight()");
            } else {
                WebviewInstrumentation.loadUrl((WebView) this, "javascript:setNight()");
            }
        }

    }

    /**
     * 获取文字回调
     */
    public interface JsCallback {
        /**
         * 获取点击图片
         *
         * @param url
         * @param index
         */

        void onOpenImage(String url, int index);

        /**
         * 文字选中回调
         *
         * @param text
         * @param title
         */

        void onTextSelected(String text, String title);

        /**
         * 页面加载完毕
         */
        void onLoadFinish();

        /**
         * 连接
         *
         * @param markTitle
         */
        void onHrefTo(String markTitle, String text);
    }

    /**
     * Reads the current page selection and sends it, with action as the title, to the bridge's
     * callback method, which reaches JsCallback.onTextSelected.
     */
    private void evaluateSelectedText(String action) {
        // Builds the script that passes the title and the selected text to imagelistner.callback.
        String jsSelectedText = "(function getSelectedText() {var txt;" +
                "var title = \"" + action + "\";" +
                "if (window.getSelection) {txt = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {txt = window.document.getSelection().toString();" +
                "} else if (window.document.selection) {txt = window.document.selection.createRange().text;" +
                "}window.imagelistner.callback(title,txt);" +
                "})()";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("javascript:" + jsSelectedText, null);
        } else {
            if (!(ShowFinishWebview.this instanceof WebView)) {
                loadUrl("javascript:" + jsSelectedText);
            } else {
                WebviewInstrumentation.loadUrl((WebView) ShowFinishWebview.this, "javascript:" + jsSelectedText);
            }
        }
    }

}
