// Stands in for the protobuf runtime's lookup of the full extension registry class: the class when
// the full runtime is on the class path, else null (the lite runtime alone has none).
package unnamed;

public final class RegistryClassHolder {
    public static final Class registryClass = find("com.google.protobuf.ExtensionRegistry");

    public static Class find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
