// Stands in for the protobuf runtime's enum verifier that GeneratedConfig's schema names.
package unnamed;

public final class FieldVerifier {
    public static final FieldVerifier INSTANCE = new FieldVerifier();
}
