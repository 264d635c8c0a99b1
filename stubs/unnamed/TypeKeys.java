// Stands in for the component library's key of an unqualified interface: the class itself is the
// key.
package unnamed;

public final class TypeKeys {
    public static Object of(Class type) {
        return type;
    }
}
