// Stands in for the I/O library's in-memory byte buffer under its short name, as sinks take it: the
// same buffer as Buffer2.
package unnamed;

public final class pj extends Buffer2 {
}
