// Stands in for the Flutter engine's DartExecutor: the entry to the Dart side, with its messenger.
package unnamed;

public final class EngineClient {
    public final DefaultEngine engine;
    public final PlayerContext messenger;
    public final PlayerContext binaryMessenger;

    public EngineClient(DefaultEngine engine) {
        this.engine = engine;
        this.messenger = new PlayerContext(0);
        this.binaryMessenger = this.messenger;
    }
}
