// Stands in for the protobuf runtime's schema of one message class. It works on the message's own
// fields by reflection rather than on the encoded field layout: a merge takes each field that is set
// in the source (has-bit words are or-ed, repeated fields and maps appended, nested messages merged),
// freezing freezes the repeated fields, maps and nested messages, and a message is initialized when
// no nested message reports missing required fields.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageSchema {
    public final List<Field> fields = new ArrayList<>();

    public MessageSchema(Class type) {
        for (Class c = type; c != null && c != Object.class && c != kr3.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    this.fields.add(field);
                }
            }
        }
    }

    public final void mergeFrom(Object message, Object other) {
        try {
            for (Field field : this.fields) {
                Object value = field.get(other);
                Object current = field.get(message);
                if (value == null || value.equals(current)) {
                    continue;
                }
                if (field.getName().startsWith("bitField") && value instanceof Integer) {
                    field.setInt(message, field.getInt(message) | (Integer) value);
                } else if (value instanceof List) {
                    if (!((List) value).isEmpty()) {
                        field.set(message, appended((List) current, (List) value));
                    }
                } else if (value instanceof FieldMap) {
                    if (!((FieldMap) value).isEmpty()) {
                        FieldMap merged = ((FieldMap) current).mutable ? (FieldMap) current : ((FieldMap) current).mutableCopy();
                        merged.putAll((Map) value);
                        field.set(message, merged);
                    }
                } else if (value instanceof kr3 && current instanceof kr3) {
                    kr3 merged = (kr3) ((kr3) current).j(4);
                    MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(merged.getClass());
                    schema.mergeFrom(merged, current);
                    schema.mergeFrom(merged, value);
                    field.set(message, merged);
                } else if (!isDefault(value)) {
                    field.set(message, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List appended(List current, List value) {
        if (current == null || current.isEmpty()) {
            return value;
        }
        List merged = current instanceof nr3 ? ((nr3) current).a(current.size() + value.size()) : new ArrayList(current);
        merged.addAll(value);
        return merged;
    }

    public static boolean isDefault(Object value) {
        return value instanceof Number && ((Number) value).doubleValue() == 0 || Boolean.FALSE.equals(value)
                || value instanceof String && ((String) value).isEmpty();
    }

    public final void makeImmutable(Object message) {
        try {
            for (Field field : this.fields) {
                Object value = field.get(message);
                if (value instanceof iq3) {
                    ((iq3) value).mutable = false;
                } else if (value instanceof FieldMap) {
                    ((FieldMap) value).makeImmutable();
                } else if (value instanceof kr3 && ((kr3) value).h()) {
                    SchemaRegistry.INSTANCE.schemaFor(value.getClass()).makeImmutable(value);
                    ((kr3) value).e();
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public final boolean isInitialized(Object message) {
        try {
            // Only single nested messages are checked here; protobuf's schema also checks the
            // message's own required fields and the messages held in repeated fields and maps.
            for (Field field : this.fields) {
                Object value = field.get(message);
                if (value instanceof kr3 && !kr3.i((kr3) value, false)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
