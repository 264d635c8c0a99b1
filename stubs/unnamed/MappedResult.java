package unnamed;

/**
 * Stand-in for what the image loader's mappers return for a raw value and its request.
 */
public interface MappedResult {
}
