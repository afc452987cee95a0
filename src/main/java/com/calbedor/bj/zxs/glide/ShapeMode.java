package com.calbedor.bj.zxs.glide;

/**
 * 图形样式的枚举
 */

public enum ShapeMode {
    /*长方形*/
    RECT,
    /*圆角长方形*/
    RECT_ROUND,
    /*椭圆*/
    OVAL,
    /*如果需要正方形就传这个*/
    SQUARE
}
