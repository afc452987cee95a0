package com.albetor.sdk.config;

/** How failed auth attempts are retried: up to maxRetries times, each wait factor times longer, at most maxSeconds. */
public final class BackoffPolicy {
    public final int maxRetries;
    public final float factor;
    public final int maxSeconds;

    public BackoffPolicy(int maxRetries, float factor, int maxSeconds) {
        this.maxRetries = maxRetries;
        this.factor = factor;
        this.maxSeconds = maxSeconds;
    }

    /** The wait before retry n (1-based), in ms. */
    public long delayMillis(int n) {
        double seconds = Math.pow(factor, Math.max(0, n - 1));
        return (long) (Math.min(seconds, maxSeconds) * 1000);
    }
}
