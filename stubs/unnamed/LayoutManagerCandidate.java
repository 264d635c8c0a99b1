// Stands in for the media engine's supplier of a value made on request (here the codec's handler
// threads).
package unnamed;

public interface LayoutManagerCandidate {
    Object get();
}
