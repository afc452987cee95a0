// Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry serves: sharing and
// third-party sign-in are not available; each call reports failure through the caller's listener.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }

    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new UMSocialService();
    }
}
