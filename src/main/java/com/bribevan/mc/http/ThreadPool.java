package com.bribevan.mc.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the search service's posts (TaskPost) on a small pool of threads and waits for them. */
public class ThreadPool {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);

    /** Posts body to url and returns the reply, or null when the post fails. */
    public static String puttaskpost(String url, String body) {
        try {
            return POOL.submit(new TaskPost(url, body)).get().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
