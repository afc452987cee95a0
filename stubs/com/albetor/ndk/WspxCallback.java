/*
 * Stand-in for the SDK's native library (libwspx), which can't be had: the callback object the
 * native server reports through. The stand-in server never starts, so it is never called.
 */
package com.albetor.ndk;

public class WspxCallback {
    private final Object owner;

    public WspxCallback(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }
}
