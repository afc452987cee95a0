package com.calbedor.bj.zxs.activity.globalshoot.effects.filter;

/**
 * 一个滤镜：名字、图标和资源目录（空目录表示“无滤镜”）。
 */
public class AUIEffectInfo {
    public String name;
    public int iconResId;
    public String path;

    public AUIEffectInfo(String name, int iconResId, String path) {
        this.name = name;
        this.iconResId = iconResId;
        this.path = path;
    }
}
