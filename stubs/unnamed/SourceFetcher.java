// Stands in for the image loader's fetcher: what a data fetcher factory makes for one source (uri,
// bitmap, buffer, drawable, file, resource); a MappedResult, as the factory maps a source to it.
package unnamed;

public interface SourceFetcher extends MappedResult {
}
