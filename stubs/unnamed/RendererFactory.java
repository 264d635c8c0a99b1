// Stands in for the media library's media source factory: the data source factory and the extractors to use.
package unnamed;

public final class RendererFactory {
    public final CompositeFactory dataSourceFactory;
    public final PlayerContext extractorsFactory;

    public RendererFactory(CompositeFactory dataSourceFactory, PlayerContext extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
