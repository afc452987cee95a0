// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves:
// one-click login is not available; the SDK reports itself not initialised, and a login call reports
// failure through the caller's listener.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
