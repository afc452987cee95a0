// Stand-in for React Native (com.facebook.react), which no registry serves in a matching release: there is no
// JavaScript engine and no bundle, so a React screen stays empty and no JS module is ever created.
// A set of native modules and view managers offered to JavaScript.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
