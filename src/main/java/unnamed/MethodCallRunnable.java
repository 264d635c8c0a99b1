package unnamed;

/**
 * Runs a recordings-channel call on the plugin's executor (kind 12).
 */
public final class MethodCallRunnable implements Runnable {
    public final MethodCall call;
    public final Callback plugin;
    public final km1 result;
    public final int kind;

    public MethodCallRunnable(MethodCall call, Callback plugin, km1 result, int kind) {
        this.call = call;
        this.plugin = plugin;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Callback.dispatch(this.call, this.plugin, this.result);
    }
}
