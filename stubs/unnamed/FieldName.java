// Stands in for the firebase encoders' field key made from a name alone; it is a FieldDescriptor.
package unnamed;

import java.util.Collections;

public final class FieldName extends FieldDescriptor {
    public FieldName(String name) {
        super(name, Collections.emptyMap());
    }

    public static FieldName create(String name) {
        return new FieldName(name);
    }
}
