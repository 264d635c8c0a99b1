// Stands in for the JSON library's tree null.
package unnamed;

public final class JsonNullValue extends JsonValue {
    public static final JsonNullValue INSTANCE = new JsonNullValue();

    private JsonNullValue() {
        super(null);
    }
}
