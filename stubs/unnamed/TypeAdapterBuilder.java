// Stands in for the encoders library's encoder config: registers the encoder used for a type.
package unnamed;

public interface TypeAdapterBuilder {
    TypeAdapterBuilder registerTypeAdapter(Class type, ObjectEncoder adapter);
}
