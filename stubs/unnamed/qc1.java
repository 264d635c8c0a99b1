// Stands in for two of the JSON library's adapters merged under one short name, as kind tells:
// kind 0 wraps the adapter of a declared type and, when writing, uses the adapter of the value's
// own class where the declared type says no more than Object or a type variable; kind 1 is the map
// adapter, which reads a JSON object into a map made by the constructor (each name read as a key
// through the key adapter) and writes a map as an object with String.valueOf(key) names.
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;
import org.json.JSONObject;

public final class qc1 extends m23 {
    public final int kind;
    public final nu0 gson;
    public final m23 delegate;
    public final Type type;
    public final qc1 keyAdapter;
    public final qc1 valueAdapter;
    public final iv1 constructor;

    public qc1(nu0 gson, m23 delegate, Type type) {
        this.kind = 0;
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
        this.keyAdapter = null;
        this.valueAdapter = null;
        this.constructor = null;
    }

    public qc1(CollectionMapAdapterFactory factory, qc1 keyAdapter, qc1 valueAdapter, iv1 constructor) {
        this.kind = 1;
        this.gson = null;
        this.delegate = null;
        this.type = null;
        this.keyAdapter = keyAdapter;
        this.valueAdapter = valueAdapter;
        this.constructor = constructor;
    }

    @Override
    public Object b(i51 reader) throws IOException {
        if (this.kind == 0) {
            return this.delegate.b(reader);
        }
        // Token 9 is null in the reader's token order.
        if (reader.I() == 9) {
            reader.nextNull();
            return null;
        }
        Map map = (Map) this.constructor.get();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The name is read again as a lone JSON string, so the key adapter parses it.
            i51 keyReader = new i51(new StringReader(JSONObject.quote(name)));
            keyReader.in.setLenient(true);
            Object key = this.keyAdapter.b(keyReader);
            if (map.put(key, this.valueAdapter.b(reader)) != null) {
                throw new JsonFormatException("duplicate key: " + key);
            }
        }
        reader.endObject();
        return map;
    }

    @Override
    public void c(q51 writer, Object value) throws IOException {
        if (this.kind == 0) {
            m23 adapter = this.delegate;
            if (value != null && (this.type == Object.class || this.type instanceof TypeVariable)) {
                adapter = this.gson.c(new t33<>(value.getClass()));
            }
            adapter.c(writer, value);
            return;
        }
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
            writer.name(String.valueOf(entry.getKey()));
            this.valueAdapter.c(writer, entry.getValue());
        }
        writer.endObject();
    }
}
