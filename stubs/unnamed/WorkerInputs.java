// Stand-in for the background worker's input logging (Flutter plugin, host side).
package unnamed;

import android.util.Log;

import java.util.Map;

public final class WorkerInputs {
    public static void report(Map inputData) {
        Log.e("BackgroundWorker", "Failed to run background task with input " + inputData);
    }
}
