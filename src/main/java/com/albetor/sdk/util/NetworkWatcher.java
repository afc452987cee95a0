package com.albetor.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.Observable;
import java.util.Observer;

/**
 * Watches connectivity changes and tells one observer an Event each time the network type or its
 * reliability (e.g. a WAP APN) changed. getLast() is the network seen last, null before the
 * first look.
 */
public final class NetworkWatcher extends BroadcastReceiver {
    /** What changed since the last event. */
    public static final class Event {
        public final boolean networkChanged;
        public final boolean wapChanged;
        public final NetworkType network;

        Event(boolean networkChanged, boolean wapChanged, NetworkType network) {
            this.networkChanged = networkChanged;
            this.wapChanged = wapChanged;
            this.network = network;
        }
    }

    private static final Notifier NOTIFIER = new Notifier();
    private static volatile NetworkType last;
    private static Context registeredContext;
    private static NetworkWatcher receiver;

    private static final class Notifier extends Observable {
        void send(Event event) {
            setChanged();
            notifyObservers(event);
        }
    }

    public static synchronized void register(Context context, Observer observer) {
        unregister();
        Context app = AppPaths.getSafeContext(context);
        last = NetworkType.getCurrent(app);
        NOTIFIER.addObserver(observer);
        receiver = new NetworkWatcher();
        registeredContext = app;
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregister() {
        if (receiver != null && registeredContext != null) {
            try {
                registeredContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        receiver = null;
        registeredContext = null;
        NOTIFIER.deleteObservers();
    }

    public static NetworkType getLast() {
        return last;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkType now = NetworkType.getCurrent(context);
        NetworkType before = last;
        last = now;
        boolean changed = before == null || before.getType() != now.getType();
        boolean wapChanged = before != null && before.getType() == now.getType() && before.isReliable() != now.isReliable();
        if (changed || wapChanged) {
            NOTIFIER.send(new Event(changed, wapChanged, now));
        }
    }
}
