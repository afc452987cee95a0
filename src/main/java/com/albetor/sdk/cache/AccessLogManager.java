/*
 * Process-wide entry point that owns one AccessLogDispatcher and at most one LogTask writer at a
 * time. init creates the writer for a base path, start and stop drive it, and listener calls go to
 * the dispatcher, which outlives any writer.
 */
package com.albetor.sdk.cache;

import com.albetor.sdk.util.DeviceInfo;

public final class AccessLogManager {

  private final AccessLogDispatcher dispatcher;
  private LogTask writer;

  static {
    DeviceInfo.getTagFor("");
  }

  private static final class InstanceHolder {

    private InstanceHolder() {
    }

    /**
     * Built on the first getInstance call, when the holder class is initialized.
     */
    private static AccessLogManager instance = new AccessLogManager();
  }

  private AccessLogManager() {
    dispatcher = new AccessLogDispatcher();
  }

  public static AccessLogManager getInstance() {
    return InstanceHolder.instance;
  }

  public final void init(String basePath) {
    // A second init with another path is ignored until stop clears the writer.
    if (writer == null) {
      writer = new LogTask(basePath, dispatcher);
    }
  }

  public final void addListener(AccessLogListener listener) {
    if (listener == null) {
      return;
    }
    dispatcher.postAddListener(listener);
  }

  public final void removeListener(AccessLogListener listener) {
    dispatcher.postRemoveListener(listener);
  }

  public final void start() {
    if (writer == null) {
      return;
    }
    writer.start();
  }

  public final void stop() {
    if (writer == null) {
      return;
    }
    writer.stop();
    writer = null;
  }

  public final boolean isOtherLog(String basePath) {
    // True when no writer exists or the paths differ, compared ignoring case.
    return writer == null || !(writer.getBasePath().equalsIgnoreCase(basePath));
  }
}
