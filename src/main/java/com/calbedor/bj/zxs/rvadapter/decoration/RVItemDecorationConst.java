/*
 * Integer codes for item decoration modes: horizontal scrolling, vertical scrolling and grid, with
 * minus one for an unknown mode.
 */
package com.calbedor.bj.zxs.rvadapter.decoration;

public final class RVItemDecorationConst {
    public static final int MODE_HORIZONTAL = 0;//表示水平滚动
    public static final int MODE_VERTICAL = 1;//表示垂直滚动
    public static final int MODE_GRID = 2;//表示九宫格模式
    public static final int MODE_UNKNOWN = -1;//表示未知
}
