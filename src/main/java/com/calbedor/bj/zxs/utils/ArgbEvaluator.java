/*
 * Interpolates between two packed ARGB colour ints channel by channel, for property animations;
 * one shared instance is available through getInstance.
 */
package com.calbedor.bj.zxs.utils;

import android.animation.TypeEvaluator;

/**
 * ARGB渐变估值器。
 */

public class ArgbEvaluator implements TypeEvaluator {

    private static final ArgbEvaluator instance = new ArgbEvaluator();

    public static ArgbEvaluator getInstance() {
        return instance;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colours; any other type throws ClassCastException.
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

        // Each channel moves linearly and the cast truncates toward zero: red going from 0x00 to
        // 0xFF at fraction 0.5 gives 0 + (int)(127.5) = 127.
        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                (startB + (int)(fraction * (endB - startB)));
    }
}
