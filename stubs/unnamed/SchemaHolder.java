// Stands in for the protobuf runtime's shared holder of schemas; ExtensionRegistry touches it so it is
// initialized first.
package unnamed;

public final class SchemaHolder {
    public static final SchemaHolder INSTANCE = new SchemaHolder();
}
