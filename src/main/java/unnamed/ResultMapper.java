package unnamed;

/**
 * Maps a raw result, together with the image request it came from, to a MappedResult.
 */
public interface ResultMapper {
    MappedResult map(Object obj, ImageRequest imageRequest);
}
