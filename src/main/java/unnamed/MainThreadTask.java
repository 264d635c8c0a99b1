package unnamed;

/**
 * Work posted to the main thread, picked by kind. Kind 10 registers a host activity's back
 * dispatcher once the activity is created; kind 20 reports to a player launch that the recordings
 * could not be read.
 */
public final class MainThreadTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this(null, kind, target);
    }

    public MainThreadTask(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                // Registers the back dispatcher (target) with the activity once it is created.
                ((HostActivity) this.owner).contextRegistry.addListener(new ReadyListener((LazyHolder) this.target, (HostActivity) this.owner));
                return;
            case 20:
                ((PlayerResult) this.target).error("EXOPLAYER_ERROR", "Could not read recordings", null);
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
