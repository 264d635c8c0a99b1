// Stands in for the firebase encoders' field descriptor: a field's name and its annotations
// (such as the protobuf tag), keyed by annotation type.
package unnamed;

import java.util.Collections;
import java.util.Map;

public class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final Object getProperty(Class type) {
        return this.properties.get(type);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FieldDescriptor
                && this.name.equals(((FieldDescriptor) other).name)
                && this.properties.equals(((FieldDescriptor) other).properties);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() * 1000003 ^ this.properties.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
