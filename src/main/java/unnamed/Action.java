package unnamed;

import kotlin.Function;

/**
 * Marker type over kotlin.Function; it declares no members of its own.
 */
public interface Action extends Function {
}
