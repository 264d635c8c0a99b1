// Stands in for the Flutter embedding's engine cache (FlutterEngineCache): engines by id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EngineRegistry {
    public static EngineRegistry instance;

    public final int kind;
    public final Map<String, EngineHandle> engines = new HashMap<>();

    public EngineRegistry(int kind) {
        this.kind = kind;
    }

    public static EngineRegistry getInstance() {
        if (instance == null) {
            instance = new EngineRegistry(0);
        }
        return instance;
    }
}
