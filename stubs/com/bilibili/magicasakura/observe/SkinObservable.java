// Stand-in for the skin library of com.bilibili.magicasakura: something whose changes (the skin, the
// text size) its observers are told of. Observers added with observeAll() hear every observable; the
// skin manager adds one per activity that way.
package com.bilibili.magicasakura.observe;

import java.util.ArrayList;
import java.util.List;

public class SkinObservable {
    private static final List<SkinObserver> sObserversOfAll = new ArrayList<>();
    private final List<SkinObserver> mObservers = new ArrayList<>();

    public synchronized void addObserver(SkinObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void deleteObserver(SkinObserver observer) {
        mObservers.remove(observer);
    }

    public static synchronized void observeAll(SkinObserver observer) {
        if (!sObserversOfAll.contains(observer)) {
            sObserversOfAll.add(observer);
        }
    }

    public static synchronized void stopObservingAll(SkinObserver observer) {
        sObserversOfAll.remove(observer);
    }

    private List<SkinObserver> snapshot() {
        synchronized (SkinObservable.class) {
            synchronized (this) {
                List<SkinObserver> all = new ArrayList<>(mObservers);
                all.addAll(sObserversOfAll);
                return all;
            }
        }
    }

    public void notifyUpdateSkin() {
        for (SkinObserver observer : snapshot()) {
            observer.onSkinChanged();
        }
    }

    public void notifyUpdateSkin(Object data) {
        for (SkinObserver observer : snapshot()) {
            observer.onObservableUpdate(this, data);
        }
    }
}
