package com.calbedor.bj.zxs.view.zananimator;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public class ArgbEvaluator implements TypeEvaluator {

    /**
     * The shared instance of this evaluator.
     */

    private static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    /**
     * Each channel is interpolated on its own, and (int) truncates toward zero. Example: start
     * 0xFF000000, end 0xFF0000FF, fraction 0.5 gives blue 127, so the result is 0xFF00007F.
     */
    @Override
    /*
     * 这个方法，将格式为 #AARRGGBB 的颜色值的三个部分提取出来后， 按照一系列简单的数学计算（给定的fraction乘以两者的差然后再加上初始的颜色值）， 在将得到的结果在合成一个整的颜色值。
     * 加入fraction>1.0f或者fraction<0.0f，就会发生一些意想不到的事情。 在fraction大于1的情况下，依然按照之前描述的数学方式计算， 只不过终点值为起始色和终点色的差的fraction倍数。
     * 而在fraction小于0的情况，起点值减去fraction倍的差值。在fraction大于1的情况下很好理解，但是在fraction小于0的情况下，会造成颜色溢出。
     */
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // 这里入参startValue，endValue是int类型的16进制数字。
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Channels are not clamped or masked, so a value outside 0..255 spills into the
        // neighbouring byte through the OR.
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }

    /**
     * The evaluator holds no state, so one shared instance serves every caller.
     */
    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }
}
