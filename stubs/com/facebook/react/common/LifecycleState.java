// Stand-in for React Native (com.facebook.react), which no registry serves in a matching release: there is no
// JavaScript engine and no bundle, so a React screen stays empty and no JS module is ever created.
package com.facebook.react.common;

public enum LifecycleState {
    RESUMED
}
