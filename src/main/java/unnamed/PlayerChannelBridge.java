package unnamed;

/**
 * The player's method channel to the Flutter side, once one is attached; errors are sent on it as
 * notifyError.
 */
public final class PlayerChannelBridge {
    public MethodChannel channel;

    public PlayerChannelBridge(MethodChannel channel) {
        this.channel = channel;
    }
}
