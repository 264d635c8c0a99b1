/*
 * Wraps a Task so that a thread can be recorded as its exclusive owner through
 * AbstractOwnableSynchronizer. setOwner stores the thread for getExclusiveOwnerThread to return,
 * and toString shows the task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnerTask extends AbstractOwnableSynchronizer implements Runnable {

    public final Task task;

    public ThreadOwnerTask(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {}

    public final void setOwner(Thread thread) {
        super.setExclusiveOwnerThread(thread);
    }

    @Override
    public final String toString() {
        return task.toString();
    }
}
