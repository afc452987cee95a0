package com.calbedor.bj.zxs.utils;

import android.content.Context;

import com.calbedor.bj.zxs.app.AppApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Ids of the news items the user has opened, so the lists can grey their titles. The most recent
 * MAX_RECORDS ids are kept in the user settings (UserConfigurationUtils.READING_DATA).
 */
public class ReadRecordUtil {
    private static final int MAX_RECORDS = 500;

    private static LinkedHashSet<String> records;

    private static Context context() {
        return AppApplication.getContext();
    }

    private static synchronized LinkedHashSet<String> records() {
        if (records == null) {
            records = new LinkedHashSet<>();
            Context context = context();
            if (context != null) {
                records.addAll(UserConfigurationUtils.getStringList(context, UserConfigurationUtils.READING_DATA));
            }
        }
        return records;
    }

    public static synchronized boolean isRead(String id) {
        return id != null && records().contains(id);
    }

    /** Records the id as read (moving it to the newest end). */
    public static synchronized void addRecord(String id) {
        if (id == null || id.isEmpty()) {
            return;
        }
        LinkedHashSet<String> set = records();
        set.remove(id);
        set.add(id);
        Iterator<String> it = set.iterator();
        while (set.size() > MAX_RECORDS && it.hasNext()) {
            it.next();
            it.remove();
        }
        Context context = context();
        if (context != null) {
            List<String> list = new ArrayList<>(set);
            UserConfigurationUtils.putStringList(context, UserConfigurationUtils.READING_DATA, list);
        }
    }

    public static void addRead(String id) {
        addRecord(id);
    }

    public static void addReadRecord(String id) {
        addRecord(id);
    }

    public static void markRead(String id) {
        addRecord(id);
    }

    public static void recordRead(String id) {
        addRecord(id);
    }

    public static void save(String id) {
        addRecord(id);
    }

    public static void saveRead(String id) {
        addRecord(id);
    }

    public static void saveReadId(String id) {
        addRecord(id);
    }

    public static void saveReadRecord(String id) {
        addRecord(id);
    }

    public static void saveRecord(String id) {
        addRecord(id);
    }
}
