/*
 * Pairs a display name with either a string or an int value; the constructor not used leaves the
 * other field null or 0.
 */
package com.calbedor.bj.zxs.presenter.player;

import java.io.Serializable;

public class ParamInfo implements Serializable {
    public String value;
    public int value2;
    public String showName;

    public ParamInfo(String v, String name) {
        this.showName = name;
        this.value = v;

    }

    public ParamInfo(int v, String name) {
        this.showName = name;
        this.value2 = v;

    }
}
