/*
 * Reflection-based adapter that asks the ValueProvider for a new object and fills it one field at
 * a time. Each field's read adapter decodes the value, Field.set writes it, and the filled object
 * itself is returned as the result.
 */
package unnamed;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class ReflectiveFieldBinding extends ReflectiveAdapter {
    public final ValueProvider valueSource;

    public ReflectiveFieldBinding(ValueProvider valueProvider, FieldBindings bindings) {
        super(bindings);
        this.valueSource = valueProvider;
    }

    @Override // unnamed.ReflectiveAdapter
    public final Object buildResult(Object obj) {
        return obj;
    }

    @Override // unnamed.ReflectiveAdapter
    public final Object createInstance() {
        return this.valueSource.provide();
    }

    @Override // unnamed.ReflectiveAdapter
    public final void readField(Object obj, JsonInput tokenReader, ReflectiveFieldWriter reflectiveFieldWriter) throws IllegalAccessException, MalformedURLException, UnknownHostException, DecodeException {
        Field field = reflectiveFieldWriter.field;
        Object objRead = reflectiveFieldWriter.readAdapter.read(tokenReader);
        // A null value is skipped when the serialized flag is set, leaving the field's existing
        // value.
        if (objRead == null && reflectiveFieldWriter.serialized) {
            return;
        }
        // With the deserialized flag set, every value that was not skipped throws BindingException
        // naming the field.
        if (reflectiveFieldWriter.deserialized) {
            throw new BindingException("Cannot set value of 'static final' ".concat(FieldUtils.describe(field, false)));
        }
        // IllegalAccessException from Field.set propagates to the caller.
        field.set(obj, objRead);
    }
}
