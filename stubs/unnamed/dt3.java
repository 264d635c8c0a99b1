// Stands in for the protobuf runtime's exception for a message built with required fields missing.
package unnamed;

public final class dt3 extends RuntimeException {

    public dt3() {
        super("Message was missing required fields.");
    }
}
