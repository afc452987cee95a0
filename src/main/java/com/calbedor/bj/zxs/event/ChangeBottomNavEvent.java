/*
 * Carries a single visible flag, fixed at construction and read through getVisible.
 */
package com.calbedor.bj.zxs.event;

public class ChangeBottomNavEvent {

    boolean visible;

    public ChangeBottomNavEvent(boolean visible){
        this.visible = visible;
    }

    public boolean getVisible(){
        return this.visible;
    }
}
