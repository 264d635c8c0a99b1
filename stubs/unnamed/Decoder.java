// Stands in for the image loader's decoder that a suspended decode step keeps in its frame.
package unnamed;

public interface Decoder {
}
