package com.bribevan.mc.utils;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Share set-up of the older screens: the content of the next share and the platforms it may go
 * to. CustomShareBoard shares what was set here last.
 */
public class SocializeConfigUtil {

    static UMSocialService controller;
    static Activity activity;
    static String title, content, url, image;
    static final Set<SHARE_MEDIA> platforms = new LinkedHashSet<SHARE_MEDIA>();

    public static void setShareContent3(UMSocialService service, Activity host, String shareTitle,
                                        String shareContent, String shareUrl, String shareImage) {
        controller = service;
        activity = host;
        title = shareTitle;
        content = shareContent;
        url = shareUrl;
        image = shareImage;
    }

    /** Offers WeChat, WeChat moments, Weibo, QQ and Qzone. */
    public static void configPlatforms(UMSocialService service, Activity host) {
        controller = service;
        activity = host;
        addWXPlatform(host);
        platforms.add(SHARE_MEDIA.SINA);
        addQQQZonePlatform(host);
    }

    public static void addQQQZonePlatform(Activity host) {
        platforms.add(SHARE_MEDIA.QQ);
        platforms.add(SHARE_MEDIA.QZONE);
    }

    public static void addWXPlatform(Activity host) {
        platforms.add(SHARE_MEDIA.WEIXIN);
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
