/*
 * Holds a mutable pair of float coordinates as public fields.
 */
package com.calbedor.bj.zxs.view;

public class PointInfo {

    public float x, y;

    public PointInfo(float x, float y) {
        this.x = x;
        this.y = y;
    }


}
