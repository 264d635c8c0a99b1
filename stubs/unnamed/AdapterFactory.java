// Stands in for the JSON library's adapter factory: makes the adapter for a type, or null when it
// doesn't serve that type.
package unnamed;

public interface AdapterFactory {
    JsonAdapter create(JsonMapper mapper, TypeReference type);
}
