/*
 * Keeps one process-wide Tracker reachable through static access. Each init() call replaces the
 * stored instance. getInstance() returns null before the first init, and getTracker() is null when
 * init was given null.
 */
package com.melvebex.vlive.android.tracker;

import androidx.annotation.Nullable;

/**
 * Holds the app's one Tracker chain; null until init() runs.
 */
public final class AnalyticsProvider {

    @Nullable
    private static AnalyticsProvider instance;

    @Nullable
    private final Tracker tracker;

    private AnalyticsProvider(@Nullable Tracker tracker) {
        this.tracker = tracker;
    }

    public static void init(@Nullable Tracker tracker) {
        instance = new AnalyticsProvider(tracker);
    }

    @Nullable
    public static AnalyticsProvider getInstance() {
        return instance;
    }

    @Nullable
    public Tracker getTracker() {
        return tracker;
    }
}
