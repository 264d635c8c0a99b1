// Stands in for the protobuf lite runtime's generated-message base under the name its builder and
// messages use: the same base as kr3 (j(method) hands on to the generated dynamicMethod switch),
// with the default instance of each message class registered here.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite extends kr3 {
    public static final Map<Class, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        defaultInstance.makeImmutable();
        defaultInstances.put(type, defaultInstance);
    }

    /** The default instance registered for a message class; the class is initialized first so it can register. */
    public static GeneratedMessageLite defaultInstanceOf(Class type) {
        GeneratedMessageLite instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + type.getName());
        }
        return instance;
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageLite arg);

    @Override
    public final Object j(int method) {
        return dynamicMethod(method, null);
    }

    public final Object dispatch(int method) {
        return dynamicMethod(method, null);
    }

    public final boolean isMutable() {
        return h();
    }

    public final void makeImmutable() {
        e();
    }
}
