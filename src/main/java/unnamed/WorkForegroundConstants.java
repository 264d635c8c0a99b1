/*
 * Holds only the log tag that WorkLogger.createTag builds from "WorkForegroundRunnable".
 */
package unnamed;

public abstract class WorkForegroundConstants {
    public static final String TAG = WorkLogger.createTag("WorkForegroundRunnable");
}
