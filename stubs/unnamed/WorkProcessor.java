// Stands in for WorkManager's Processor: the listeners told about finished work, under its lock.
package unnamed;

import java.util.ArrayList;

public final class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionCallback> outerListeners = new ArrayList<>();
}
