package com.norberen.ism.accessmanager.config;

/**
 * Implementation of {@link HasProgressReporting} that ignores all calls to
 * {@link #reportProgress(String, int)}.
 */
public class NullProgressReporter
    implements HasProgressReporting
{
    /** Singleton instance. */
    public static final HasProgressReporting INSTANCE = new NullProgressReporter();

    /**
     * Discards every message; the shared INSTANCE can stand in for a real reporter.
     */
    @Override
    public void reportProgress (String msg,
                                int progress)
    { }
}
