/*
 * Touch down, move and up events; move and up carry a y value.
 */
package com.calbedor.bj.zxs.listener;

public interface SpeakOnTouchCallback {

    void onTouchDown();


    void onTouchMove(float y);


    void onTouchUp(float y);
}
