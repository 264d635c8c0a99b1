// Stands in for the protobuf runtime's enum verifier that MessageHolder2's message info names; see
// FieldVerifier.
package unnamed;

public final class FieldTypes {
    public static final FieldVerifier DEFAULT_TYPE = FieldVerifier.INSTANCE;
}
