// Stands in for the JSON library's tree deserializer of one type, as an adapter holds it: when one is
// set, the adapter reads the value whole as a JsonValue and converts it itself.
package unnamed;

public interface ValueDeserializer {
}
