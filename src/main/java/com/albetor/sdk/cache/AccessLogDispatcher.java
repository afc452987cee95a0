/*
 * Fans log entries out to registered listeners on one background thread. The constructor starts a
 * HandlerThread and binds a DispatchHandler to its looper. The post methods only enqueue messages,
 * and the handler turns each one back into a private add, remove or dispatch call. Because the
 * listener list is touched only from that thread, it needs no locking, and changes and entries
 * take effect in the order they were posted.
 */
package com.albetor.sdk.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.albetor.sdk.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class AccessLogDispatcher {

  private static final String TAG = DeviceInfo.getTagFor("");
  private static final int MSG_DISPATCH_LOG = 0x64;
  private static final int MSG_ADD_LISTENER = 0x65;
  private static final int MSG_REMOVE_LISTENER = 0x66;
  private final Handler handler;
  private final HandlerThread thread;
  private final List<AccessLogListener> listeners;

  public AccessLogDispatcher() {
    this.thread = new HandlerThread("Accesslog-Dispatcher");
    // The thread must be started before getLooper, which waits until the thread's looper exists.
    this.thread.start();
    this.handler = new DispatchHandler(this.thread.getLooper(), this);
    this.listeners = new ArrayList<>();
  }

  /**
   * An entry posted before this call is dispatched before the add is handled, so the new listener
   * sees only later entries.
   */
  final void postAddListener(AccessLogListener listener) {
    Message accessLogAdd = handler.obtainMessage(MSG_ADD_LISTENER, listener);
    accessLogAdd.sendToTarget();
  }

  final void postRemoveListener(AccessLogListener listener) {
    Message accessLogRemove = handler.obtainMessage(MSG_REMOVE_LISTENER, listener);
    accessLogRemove.sendToTarget();
  }

  final void postLog(LogEntry logEntry) {
    Message msg = handler.obtainMessage(MSG_DISPATCH_LOG, logEntry);
    msg.sendToTarget();
  }

  // Runs on the dispatcher thread; one failing listener does not stop the others.
  private void dispatch(LogEntry logEntry) {
    for (AccessLogListener listener : listeners) {
      try {
        listener.onAccessLog(logEntry);
      } catch (Throwable error) {
        DeviceInfo.error(TAG, "dispatch accesslog", error);
      }
    }
  }

  private void addListener(AccessLogListener listener) {
    // Duplicates are kept, so a listener added twice is called twice per entry, and each remove
    // drops a single occurrence.
    listeners.add(listener);
  }

  private void removeListener(AccessLogListener listener) {
    listeners.remove(listener);
  }

  static final class DispatchHandler extends Handler {

    private final AccessLogDispatcher dispatcher;

    public DispatchHandler(Looper looper, AccessLogDispatcher dispatcher) {
      super(looper);
      this.dispatcher = dispatcher;
    }

    @Override
    public final void handleMessage(Message msg) {
      switch (msg.what) {
        case AccessLogDispatcher.MSG_ADD_LISTENER:
          dispatcher.addListener((AccessLogListener) msg.obj);
          break;
        case AccessLogDispatcher.MSG_REMOVE_LISTENER:
          dispatcher.removeListener((AccessLogListener) msg.obj);
          break;
        case AccessLogDispatcher.MSG_DISPATCH_LOG:
          dispatcher.dispatch((LogEntry) msg.obj);
          break;
        // Unknown message codes are ignored.
        default:
          break;
      }
    }
  }
}
