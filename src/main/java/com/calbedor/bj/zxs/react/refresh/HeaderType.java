package com.calbedor.bj.zxs.react.refresh;

/**
 * 设置下拉刷新样式
 */

public class HeaderType {
    //传统样式
    public static final String CLASSIC = "Classic";
}
