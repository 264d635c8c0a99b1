package unnamed;

import kotlin.Function;

/**
 * A step that runs with no arguments, over kotlin.Function.
 */
public interface Action extends Function {
    Object invoke();
}
