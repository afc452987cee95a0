// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves:
// one-click login is not available; the SDK reports itself not initialised, and a login call reports
// failure through the caller's listener.
// The login result listener with the operator's JSON reply as a fourth value.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface AuthResultListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
