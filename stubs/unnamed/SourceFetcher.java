// Stands in for the image loader's fetcher: what a data fetcher factory makes for one source (uri,
// bitmap, buffer, drawable, file, resource).
package unnamed;

public interface SourceFetcher {
}
