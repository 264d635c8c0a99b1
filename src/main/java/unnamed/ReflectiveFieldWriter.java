/*
 * Writes one object property to JSON by reading its value through an accessor Method when one is
 * given, or else straight from the Field, then emitting the serialized name followed by the value
 * from the write adapter. An exception thrown inside the accessor is rethrown as JsonIOException
 * carrying that cause.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFieldWriter {
    public final Method accessor;
    public final TypeAdapter writeAdapter;
    public final TypeAdapter readAdapter;
    public final boolean serialized;
    public final boolean deserialized;
    public final String jsonName;
    public final Field field;
    public final String fieldName;

    public ReflectiveFieldWriter(String serializedName, Field field, Method accessor, TypeAdapter fieldWriter, TypeAdapter typeAdapter, boolean serialized, boolean deserialized) {
        this.accessor = accessor;
        this.writeAdapter = fieldWriter;
        this.readAdapter = typeAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.jsonName = serializedName;
        this.field = field;
        this.fieldName = field.getName();
    }

    public final void write(JsonWriter jsonWriter, Object value) throws IOException, IllegalAccessException {
        Method m = this.accessor;
        Object o = m;
        // A null accessor means the field is read directly, and an IllegalAccessException from
        // that read propagates to the caller.
        if (o != null) {
            try {
                o = m.invoke(value);
            } catch (InvocationTargetException e) {
                String id = ReflectionHelper.getAccessibleObjectDescription(m, false);
                // Wraps the accessor's own exception, not the reflection wrapper, with a
                // description of the accessor.
                throw new JsonIOException("Accessor " + id + " threw exception", e.getCause());
            }
        } else {
            o = this.field.get(value);
        }
        // Skip self-references
        if (o == value)
            return;
        jsonWriter.name(this.jsonName);
        this.writeAdapter.write(jsonWriter, o);
    }
}
