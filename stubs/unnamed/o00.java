// Stands in for the media library's decoder counters as the player listener reads them: g dropped buffers.
package unnamed;

public class o00 {
    public int g;
}
