/*
 * Callback contract for objects told about skin changes and observable updates.
 */
package com.bilibili.magicasakura.observe;

public interface SkinObserver {
    void onSkinChanged();
    void onObservableUpdate(SkinObservable observable, Object data);
}
