package com.calbedor.bj.zxs.nightmode;

import com.calbedor.bj.zxs.utils.ScreenUtil;

/**
 * SkinnableActivity with the picture sizes of the older list adapters (see ScreenUtil).
 */
public abstract class SkinnableBaseActivity extends SkinnableActivity {
    public static int images_image_width = ScreenUtil.getImages_image_width();
    public static int images_image_height = ScreenUtil.getImages_image_height();
    public static int images_jg_image_width = ScreenUtil.getImages_jg_image_width();
    public static int images_jg_image_height = ScreenUtil.getImages_jg_image_height();
    public static int two_image_width = ScreenUtil.getTwo_image_width();
    public static int two_image_height = ScreenUtil.getTwo_image_height();
    public static int two_image_jg_image_width = ScreenUtil.getTwo_image_jg_image_width();
    public static int two_image_jg_image_height = ScreenUtil.getTwo_image_jg_image_height();
    public static int left_image_width = ScreenUtil.getLeft_image_width();
    public static int left_image_height = ScreenUtil.getLeft_image_height();
    public static int large_image_width = ScreenUtil.getLarge_image_width();
    public static int large_image_height = ScreenUtil.getLarge_image_height();
    public static int large_ad_image_width = ScreenUtil.getLarge_ad_image_width();
    public static int large_ad_image_height = ScreenUtil.getLarge_ad_image_height();
    public static int zb_image_width = ScreenUtil.getZb_image_width();
    public static int zb_image_height = ScreenUtil.getZb_image_height();
    public static int zb_list_width = ScreenUtil.getRightImageWidth();
    public static int zb_list_height = ScreenUtil.getRightImageHeight();
}
