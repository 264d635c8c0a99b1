// Stands in for the protobuf runtime's schema registry: a schema freezes a message (a) and merges
// one message into another of its class (g), here by copying every instance field set in the
// source.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class hs3 {
    public static final hs3 b = new hs3();

    public final Schema a(Class messageClass) {
        return new Schema(messageClass);
    }

    public static final class Schema {
        public final Class messageClass;

        public Schema(Class messageClass) {
            this.messageClass = messageClass;
        }

        public final void a(Object message) {
            ((kr3) message).e();
        }

        public final void g(Object to, Object from) {
            try {
                for (Class c = this.messageClass; c != null && c != kr3.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers())) {
                            continue;
                        }
                        field.setAccessible(true);
                        Object value = field.get(from);
                        if (value != null && !isDefault(value)) {
                            field.set(to, value);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        public static boolean isDefault(Object value) {
            return value instanceof Number && ((Number) value).doubleValue() == 0
                    || Boolean.FALSE.equals(value)
                    || "".equals(value);
        }
    }
}
