// Stands in for the JSON library's mapper: holds the adapter factories in order and finds the
// adapter for a type, the first factory that serves it.
package unnamed;

import java.util.List;

public final class JsonMapper {
    public final List<AdapterFactory> factories;

    public JsonMapper(List<AdapterFactory> factories) {
        this.factories = factories;
    }

    /** The adapter of the first factory after skipPast that serves the type (all, if skipPast is not held). */
    public final JsonAdapter getDelegateAdapter(AdapterFactory skipPast, TypeReference type) {
        boolean skipping = this.factories.contains(skipPast);
        for (AdapterFactory factory : this.factories) {
            if (skipping) {
                skipping = factory != skipPast;
                continue;
            }
            JsonAdapter adapter = factory.create(this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("JSON cannot handle " + type.type);
    }
}
