// Stands in for the foreground-task plugin's running task: its channel to the Dart side and
// whether it was stopped.
package unnamed;

public final class ForegroundTask {
    public final MessageChannelBridge channel;
    public boolean stopped;

    public ForegroundTask(MessageChannelBridge channel) {
        this.channel = channel;
    }
}
