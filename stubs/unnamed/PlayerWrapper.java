// Stands in for the media library's listener wrapper that carries the context it reports to.
package unnamed;

public final class PlayerWrapper {
    public final PlayerContext playerContext;

    public PlayerWrapper(PlayerContext playerContext) {
        this.playerContext = playerContext;
    }
}
