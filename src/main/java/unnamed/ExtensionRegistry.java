/*
 * Provides one process-wide ExtensionRegistry, resolved on the first getInstance call.
 * Double-checked locking on the class reads the volatile instance field once without the lock and
 * again inside it. As a result, only one thread resolves the registry and other threads see the
 * published reference. Resolution calls a static getEmptyRegistry method by reflection on the
 * class held by RegistryClassHolder. It falls back to EMPTY_REGISTRY when that class is absent,
 * the call fails or the call returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {
    public static volatile ExtensionRegistry instance;
    public static final ExtensionRegistry EMPTY_REGISTRY;

    static {
        ExtensionRegistry registry = new ExtensionRegistry();
        Map extensions = Collections.EMPTY_MAP;
        EMPTY_REGISTRY = registry;
    }

    public static ExtensionRegistry getInstance() {
        // Touches the shared schema holder so its class is initialized first.
        SchemaHolder schemaHolder = SchemaHolder.INSTANCE;
        ExtensionRegistry extensionRegistry = instance;
        if (extensionRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                extensionRegistry = instance;
                if (extensionRegistry == null) {
                    Class cls = RegistryClassHolder.registryClass;
                    if (cls != null) {
                        try {
                            // Any reflection failure is swallowed, so the fallback below still
                            // leaves a non-null registry.
                            extensionRegistry = (ExtensionRegistry) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception ignored) {
                            extensionRegistry = null;
                        }
                    } else {
                        extensionRegistry = null;
                    }
                    if (extensionRegistry == null) {
                        extensionRegistry = EMPTY_REGISTRY;
                    }
                    instance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }
}
