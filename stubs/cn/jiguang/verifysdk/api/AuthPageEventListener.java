// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves:
// one-click login is not available; the SDK reports itself not initialised, and a login call reports
// failure through the caller's listener.
// Events of the login page (opened, closed); no page is shown, so none is sent.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
