// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: sharing and third-party sign-in are not
// available; each share or sign-in call reports failure through the caller's PlatformActionListener.
// A message WeChat hands to the app; the stand-in receives none.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String messageExt;
}
