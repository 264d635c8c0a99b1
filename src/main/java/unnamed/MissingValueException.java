/*
 * Unsupported-operation exception holding the missing dependency; its message is "Missing "
 * followed by that dependency's string form.
 */
package unnamed;

public final class MissingValueException extends UnsupportedOperationException {

	/** The value that was missing. */
	public final Dependency dependency;

	public MissingValueException(Dependency dependency) {
		this.dependency = dependency;
	}

	@Override
	public final String getMessage() {
		return "Missing " + dependency;
	}
}
