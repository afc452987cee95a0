package com.albetor.sdk.proxy;

public class Version  {

    /**
     * Retrieve the current sdk version
     *
     * @return the current version string
     */
    public static String sdkVersion() {
        // Fixed string, compiled in.
        return "7.16.0.23.1";
    }

    public static String maaRewriteVersion() {
        return "3.2";
    }
}
