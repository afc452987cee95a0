// Stand-in for MPAndroidChart (Entry), which no registry serves: one x/y value with an optional attached object.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** The y value. */
    public float getY() {
        return y;
    }

    /** Sets the y value. */
    public void setY(float y) {
        this.y = y;
    }

    /** The object attached to the entry. */
    public Object getData() {
        return data;
    }

    /** Attaches an object to the entry. */
    public void setData(Object data) {
        this.data = data;
    }
}
