/*
 * Reads ScheduleMode values from JSON that holds either a constant name or a boolean, and writes
 * through a delegate adapter. With no ValueDeserializer set, reading also goes to the delegate;
 * otherwise the input is parsed into a tree and mapped here. The delegate is looked up from the
 * JsonMapper on first use and cached.
 */
package unnamed;

import com.dexterous.flutterlocalnotifications.models.ScheduleMode;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class ScheduleModeTypeAdapter extends TypeAdapterBase {
    public final ValueDeserializer context;
    public volatile JsonAdapter delegate;
    public final JsonMapper gson;
    public final AdapterFactory annotations;
    public final TypeReference type;
    public final boolean nullSafe;

    public ScheduleModeTypeAdapter(ValueDeserializer deserializer, JsonMapper mapper, TypeReference typeReference, AdapterFactory adapterFactory, boolean z) {
        this.context = deserializer;
        this.gson = mapper;
        this.type = typeReference;
        this.annotations = adapterFactory;
        this.nullSafe = z;
    }

    @Override
    public final JsonAdapter getDelegate() {
        // The fast path returns the cached delegate; concurrent first calls may each look it up,
        // and the last store is kept.
        JsonAdapter adapter = this.delegate;
        if (adapter != null) {
            return adapter;
        }
        JsonAdapter d = this.gson.getDelegateAdapter(this.annotations, this.type);
        this.delegate = d;
        return d;
    }

    @Override
    public final Object read(JsonInput input) throws MalformedURLException, UnknownHostException, DecodeException {
        if (this.context == null) {
            return getDelegate().read(input);
        }
        JsonValue value = CoroutineUtils.parse(input);
        // With nullSafe, a JSON null becomes a null result before any mapping.
        if (this.nullSafe) {
            if (value instanceof JsonNullValue) {
                return null;
            }
        }
        Type type = this.type.type;
        try {
            // A string such as exact maps by name; anything valueOf rejects is read as a boolean,
            // with true giving exactAllowWhileIdle and false giving exact.
            return ScheduleMode.valueOf(value.getAsString());
        } catch (Exception unused) {
            return value.getAsBoolean() ? ScheduleMode.exactAllowWhileIdle : ScheduleMode.exact;
        }
    }

    @Override
    public final void write(JsonOutput output, Object value) throws IOException {
        getDelegate().write(output, value);
    }
}
