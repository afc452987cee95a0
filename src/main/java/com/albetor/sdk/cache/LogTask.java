/*
 * Tails a chain of numbered log files that may still be growing and posts each complete line as a
 * LogEntry through the dispatcher. start opens the first file and hands the task to
 * ScheduleManager with the delay and period below, and each runAuth call reads the next batch.
 * When a batch is empty, the current file is nearly full and the next file already holds data,
 * runAuth deletes an older file and moves on to the next one.
 */
package com.albetor.sdk.cache;

import android.util.SparseArray;

import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.schedule.ScheduledHandle;
import com.albetor.sdk.schedule.ScheduleManager;
import com.albetor.sdk.schedule.ScheduleTask;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class LogTask extends ScheduleTask {

  private static final String TAG = DeviceInfo.getTagFor("");
  private final AccessLogDispatcher dispatcher;
  private final LogFileSet fileSet;
  private LogFile currentFile;
  private boolean started;
  private ScheduledHandle readTask;
  private static final int BATCH_SIZE = 10;
  private static final int MAX_LINE_COUNT = 2000;
  private static final int ROTATE_SLACK = 5;

  public LogTask(String basePath, AccessLogDispatcher dispatcher) {
    this.dispatcher = dispatcher;
    fileSet = new LogFileSet(basePath);
    started = false;
  }

  public final void start() {
    if (started){
      return;
    }
    DeviceInfo.info(TAG, "start =================>");
    currentFile = fileSet.createFirstFile();
    readTask = ScheduleManager.getInstance().scheduleTask(this);
    // A null handle is only logged; started still becomes true, so further start calls do nothing
    // until stop.
    if (readTask == null) {
      DeviceInfo.infoAlways(TAG, "submit access schedule read fail");
    }
    started = true;
  }

  public final void stop() {
    if (!started){
      return;
    }
    DeviceInfo.info(TAG, "stop =================>");
    started = false;
    if (readTask != null) {
      readTask.cancel();
    }
    currentFile.close();
  }

  final String getBasePath() {
    return fileSet.getBasePath();
  }

  @Override
  protected final void runAuth() {
    try {
      ArrayList<String> lines = currentFile.readLines();
      // An empty batch means either that no complete line is new or that the file could not be
      // opened. Rotation is considered only then, so a file is left only after all it holds has
      // been posted.
      if (lines.isEmpty()) {
        if (shouldRotate()) {
          // deleteOldest runs while index still names the current file, so it targets the file
          // before it.
          fileSet.deleteOldest();
          currentFile.close();
          currentFile = fileSet.createNextFile();
        }
        return;
      }
      for (String line : lines) {
        synchronized (currentFile) {
          LogEntry logEntry = new LogEntry(line, currentFile.file.getAbsolutePath(), currentFile.offset);
          dispatcher.postLog(logEntry);
        }
      }
    } catch (Throwable e) {
      DeviceInfo.error(TAG, "Caught unknown error", e);
    }
  }

  // Switch to the next file only when the current one is nearly full and the next one already holds data.
  private boolean shouldRotate() {

    // lineCount counts lines read; with a limit of 2000 and slack of 5, rotation becomes possible
    // once 1996 lines have been read.
    if (currentFile.getLineCount() + ROTATE_SLACK > MAX_LINE_COUNT) {
      String nextPath = fileSet.nextFileName();
      File nextFile = new File(nextPath);
      if (nextFile.exists()) {
        RandomAccessFile raf = null;
        try {
          raf = new RandomAccessFile(nextPath, "r");
          // An existing but empty next file returns false, as does an open failure, so reading
          // stays on the current file.
          return raf.length() > 0;
        } catch (IOException e) {
          DeviceInfo.error(TAG, "open file", e);
        } finally {
          AppPaths.closeQuietly(raf);
        }
      }
    }
    return false;
  }

  @Override
  protected final long getPeriod() {
    return 2000;
  }

  @Override
  protected final long getDelay() {
    return 2000;
  }

  static final class LogFileSet {

    private final String basePath;
    private final SparseArray<LogFile> files;
    private int index;

    LogFileSet(String basePath) {
      this.basePath = basePath;
      files = new SparseArray<>();
    }

    final String getBasePath() {
      return basePath;
    }

    final LogFile createFirstFile() {
      index = 0;
      // The first file is the base path itself with no suffix; later ones are basePath_1,
      // basePath_2 and so on.
      files.append(index, new LogFile(basePath, index));
      return files.get(index);
    }

    final LogFile createNextFile() {
      // The name is built before index is incremented, so with index 0 the new file is basePath_1,
      // stored at index 1.
      String nextPath = nextFileName();
      ++index;
      files.append(index, new LogFile(nextPath, index));
      return files.get(index);
    }

    final String nextFileName() {
      StringBuilder sb = new StringBuilder(basePath);
      sb.append("_");
      sb.append(index + 1);
      return sb.toString();
    }

    final boolean deleteOldest() {
      // Only indexes from 1 up are deleted: with index 2, file 1 is removed, while with index 0 or
      // 1 nothing is, so the unsuffixed first file stays.
      if (index - 1 > 0) {
        int idx = index - 1;
        boolean result = files.get(idx).delete();
        files.delete(idx);
        return result;
      }
      return false;
    }
  }

  final static class LogFile {

    private final File file;
    private long offset;
    private int lineCount;
    private final int index;
    private RandomAccessFile reader;
    private static int LINE_LIMIT = 2000;

    public LogFile(String name, int idx) {
      file = new File(name);
      index = idx;
      lineCount = 0;
      offset = 0;
      reader = null;
    }

    final int getLineCount() {
      return lineCount;
    }

    private int getIndex() {
      return index;
    }

    public final boolean delete() {
      return file.delete();
    }


    public final synchronized void close() {
      if (reader == null) {
        return;
      }
      try {
        reader.close();
      } catch (IOException e) {
        DeviceInfo.error(TAG, "close raf", e);
      } finally {
        // Clearing reader in finally lets the next readLines reopen the file even if close failed.
        reader = null;
      }
    }

    private RandomAccessFile openReader() {
      RandomAccessFile r;
      try {
        r = new RandomAccessFile(file, "r");
      } catch (Exception e) {
        DeviceInfo.info(TAG, "%s not found", file.getAbsolutePath());
        r = null;
      }
      return r;
    }

    // Reads up to BATCH_SIZE lines from where the previous read stopped.
    final synchronized ArrayList<String> readLines() {
      ArrayList<String> lines = new ArrayList<>(BATCH_SIZE);
      if (!ensureOpen()) {
        DeviceInfo.info(TAG, "File open failed");
        return lines;
      }
      try {
        // Seeking to the saved offset on each call means a line that was not accepted last time is
        // read again.
        reader.seek(offset);
        for (int i = 0; i < BATCH_SIZE; ++i) {
          String line = reader.readLine();
          if (line == null) {
            break;
          }
          long end = reader.getFilePointer();
          // Only a line that ends exactly at end of file needs this check. For "a\nb", "a" ends at
          // 2 of 3 and is taken, while "b" ends at 3 with last byte 'b', so the loop stops with
          // offset still 2.
          if (end == reader.length()) {
            reader.seek(end - 1);
            int last = reader.read();
            if (last != '\n' && last != '\r') {
              // the writer has not finished this line yet
              break;
            }
          }
          lines.add(line);
          // position after the line terminator
          offset = end;
          ++lineCount;
        }
      } catch (Throwable e) {
        DeviceInfo.error(TAG, "Read error", e);
      }
      return lines;
    }

    private boolean ensureOpen() {
      // The file is opened lazily, so a file that does not exist yet gives an empty batch and is
      // retried on the next call.
      if (reader == null) {
        reader = openReader();
      }
      return reader != null;
    }
  }
}
