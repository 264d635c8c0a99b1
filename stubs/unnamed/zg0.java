// Stands in for the encoders' field descriptor under its short name; FieldDescriptor does the work.
package unnamed;

import java.util.Map;

public final class zg0 extends FieldDescriptor {
    public zg0(String name, Map properties) {
        super(name, properties);
    }
}
