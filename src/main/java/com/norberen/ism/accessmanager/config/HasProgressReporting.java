package com.norberen.ism.accessmanager.config;

/**
 * Interface for an object to report progress in a configuration.
 */
public interface HasProgressReporting {
    /**
     * Report overall progress.
     * 
     * @param msg     Progress message.
     * @param percent Percent complete.
     */
    public void reportProgress(String msg, int percent);

    /**
     * Update progress for a specific step in an operation consisting of multiple steps.
     * <p>
     * Completion percentage is calculated by dividing <code>step</code> by <code>totalSteps</code>.
     * 
     * @param msg        Progress message.
     * @param step       Current step (e.g. 0-based for loop iteration number).
     * @param totalSteps Total number of steps.
     */
    default void reportProgress(String msg, int step, int totalSteps) {
        // Integer division truncates: step 2 of 8 gives 25, and step 1 of 3 gives 33. A totalSteps
        // of 0 throws ArithmeticException. step * 100 overflows int once step exceeds 21474836.
        reportProgress(msg,
            (step * 100) / totalSteps);
    }
}
