// Stands in for the media library's player as the audio position tracker reaches it: its listener registry.
package unnamed;

public final class PlayerImpl {
    public final ProviderRegistry listenerRegistry;

    public PlayerImpl(ProviderRegistry listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
    }
}
