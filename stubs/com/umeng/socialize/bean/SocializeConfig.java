// Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry serves: sharing and
// third-party sign-in are not available; each call reports failure through the caller's listener.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    public void closeToast() {
    }

    /** No single-sign-on request is ever started, so no handler waits for a result. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
