// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves:
// one-click login is not available; the SDK reports itself not initialised, and a login call reports
// failure through the caller's listener.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** Result code of a login that did not get a token (6000 is a token, 6002 a cancel by the user). */
    public static final int CODE_NOT_AVAILABLE = 6001;
    private static final String NOT_AVAILABLE = "one-click login is not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE, "");
            }
        });
    }

    public static void loginAuth(Context context, LoginSettings settings, final AuthResultListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE, "", null);
            }
        });
    }

    /** No login page is ever shown, so there is none to close. */
    public static void dismissLoginAuthActivity() {
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, final RequestCallback<String> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
            }
        });
    }
}
