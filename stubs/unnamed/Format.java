// Stands in for the media library's timeline argument of the load control calls; the stand-in engine passes none.
package unnamed;

public class Format {
}
