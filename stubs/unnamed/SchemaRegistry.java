// Stands in for the protobuf runtime's schema registry: schemaFor(class) gives the one schema of that
// message class, which merges, freezes and checks its messages (see MessageSchema).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final Map<Class, MessageSchema> schemas = new ConcurrentHashMap<>();

    public final MessageSchema schemaFor(Class type) {
        return this.schemas.computeIfAbsent(type, MessageSchema::new);
    }
}
