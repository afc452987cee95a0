/*
 * Holds one client IP string behind a getter and setter.
 */
package com.cydarex.playsdk.logUtil;

public class IpData {
    String cip;

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

}
