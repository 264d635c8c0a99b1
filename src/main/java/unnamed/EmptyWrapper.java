/*
 * Adds no members of its own and takes all behavior from BaseWrapper.
 */
package unnamed;

public final class EmptyWrapper extends BaseWrapper {
}
