/*
 * Base for JSON adapters that read and write objects one field at a time. It uses bindings keyed
 * by property name for reading and an ordered list for writing. Reading creates an instance with
 * createInstance and hands each known property to readField. It skips unknown names and finishes
 * with buildResult, so subclasses decide how instances are built and completed.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveAdapter extends TypeAdapterBase {
    public final FieldBindings bindings;

    public ReflectiveAdapter(FieldBindings bindings) {
        this.bindings = bindings;
    }

    public abstract Object createInstance();

    public abstract Object buildResult(Object obj);

    public abstract void readField(Object obj, JsonInput reader, ReflectiveFieldWriter fieldWriter) throws IllegalAccessException, MalformedURLException,
            UnknownHostException, JsonFormatException, DecodeException;

    @Override
    public final Object read(JsonInput reader) throws MalformedURLException, UnknownHostException, JsonFormatException, DecodeException {
        // 9 marks a JSON null token
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        // The instance is created only for non-null input, before beginObject.
        Object createInstance = createInstance();
        Map map = this.bindings.byName;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                ReflectiveFieldWriter fieldWriter = (ReflectiveFieldWriter) map.get(reader.nextName());
                if (fieldWriter == null) {
                    // skipValue consumes the whole value, including nested objects, so the reader
                    // stays positioned at the next name.
                    reader.skipValue();
                } else {
                    readField(createInstance, reader, fieldWriter);
                }
            }
        } catch (IllegalAccessException e) {
            CommonUtils helper = ReflectionSupport.HELPER;
            // Access failures are routed to PlaybackErrorFilter.rethrow with a fixed message; the
            // null return follows that call.
            PlaybackErrorFilter.rethrow("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return null;
        } catch (IllegalStateException e2) {
            // Reader state errors, such as a non-object token where beginObject expects an object,
            // surface as JsonSyntaxError.
            throw new JsonSyntaxError(e2);
        }
        // Reached only after every property is consumed, so endObject matches the earlier
        // beginObject.
        reader.endObject();
        return buildResult(createInstance);
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        try {
            // Fields are emitted in the list's order; each field writer decides what it writes for
            // its own value.
            for (ReflectiveFieldWriter fieldWriter : (List<ReflectiveFieldWriter>) this.bindings.ordered) {
                fieldWriter.write(writer, obj);
            }
        } catch (IllegalAccessException e) {
            CommonUtils helper = ReflectionSupport.HELPER;
            PlaybackErrorFilter.rethrow("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return;
        }
        writer.endObject();
    }
}
