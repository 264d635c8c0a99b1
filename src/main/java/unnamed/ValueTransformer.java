package unnamed;

import kotlin.Function;

/**
 * Marker interface extending kotlin.Function with no methods of its own.
 */
public interface ValueTransformer
extends Function {
}
