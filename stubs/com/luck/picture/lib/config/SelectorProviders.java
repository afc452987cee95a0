// Stand-in for PictureSelector (com.luck.picture.lib) (SelectorProviders), which no registry serves: holds the current
// SelectorConfig.
package com.luck.picture.lib.config;

public final class SelectorProviders {

    private static final SelectorProviders INSTANCE = new SelectorProviders();
    private final SelectorConfig selectorConfig = new SelectorConfig();

    private SelectorProviders() {
    }

    public static SelectorProviders getInstance() {
        return INSTANCE;
    }

    public SelectorConfig getSelectorConfig() {
        return selectorConfig;
    }
}
