// Stand-in for React Native (com.facebook.react), which no registry serves in a matching release: there is no
// JavaScript engine and no bundle, so a React screen stays empty and no JS module is ever created.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
