// Stands in for the JSON library's tree value: one value read whole from a reader. A string, number
// or boolean is held as itself (numbers as BigDecimal), an array as a List and an object as a Map of
// JsonValues; JSON null is JsonNullValue.INSTANCE.
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonValue {
    public final Object value;

    public JsonValue(Object value) {
        this.value = value;
    }

    /** Reads the next value whole; peek() numbers: 1 array, 3 object, 6 string, 7 number, 8 boolean, 9 null. */
    public static JsonValue parse(JsonReader reader) {
        switch (reader.peek()) {
            case 1: {
                List<JsonValue> items = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    items.add(parse(reader));
                }
                reader.endArray();
                return new JsonValue(items);
            }
            case 3: {
                Map<String, JsonValue> members = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    members.put(name, parse(reader));
                }
                reader.endObject();
                return new JsonValue(members);
            }
            case 7:
                return new JsonValue(new BigDecimal(reader.nextString()));
            case 8:
                return new JsonValue(reader.nextBoolean());
            case 9:
                reader.nextNull();
                return JsonNullValue.INSTANCE;
            default:
                return new JsonValue(reader.nextString());
        }
    }

    public final String getAsString() {
        if (this.value instanceof String || this.value instanceof Boolean) {
            return this.value.toString();
        }
        if (this.value instanceof BigDecimal) {
            return ((BigDecimal) this.value).toPlainString();
        }
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final boolean getAsBoolean() {
        if (this.value instanceof Boolean) {
            return (Boolean) this.value;
        }
        return Boolean.parseBoolean(getAsString());
    }
}
