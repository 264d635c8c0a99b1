// Stands in for the collections library's Supplier: get() hands back a value.
package unnamed;

public interface SerializableCandidate {
    Object get();
}
