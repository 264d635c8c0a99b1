package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the protobuf lite runtime's generated-message base under the name some messages use:
 * their dispatch(method) is kr3's j(method), and each message class registers its frozen default
 * instance.
 */
public abstract class MessageBase extends kr3 {
    public static final Map<Class, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, MessageBase defaultInstance) {
        defaultInstance.e();
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dispatch(int method);

    @Override
    public final Object j(int method) {
        return dispatch(method);
    }
}
