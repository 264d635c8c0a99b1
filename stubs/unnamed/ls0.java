// Stands in for the media library's ID3 frame predicate: whether a frame of the given ID3 major
// version and four ID bytes is decoded.
package unnamed;

public interface ls0 {
    boolean c(int majorVersion, int id0, int id1, int id2, int id3);
}
