package unnamed;

/**
 * Maps a raw result, together with the options of the image request it came from, to a MappedResult.
 */
public interface ResultMapper {
    MappedResult map(Object obj, FetchOptions options);
}
