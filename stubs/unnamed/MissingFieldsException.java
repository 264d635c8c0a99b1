package unnamed;

/**
 * Stand-in for the protobuf lite runtime's exception for a message built while required fields are
 * unset.
 */
public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(String message) {
        super(message);
    }
}
