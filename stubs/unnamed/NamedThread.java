package unnamed;

/**
 * Stand-in for the fonts library's worker thread: a plain thread with the given name, run at
 * background priority.
 */
public final class NamedThread extends Thread {
    public NamedThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
