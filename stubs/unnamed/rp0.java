// Stands in for the media engine's format description as subtitle factories and segment sources are
// handed it; its callers use no member of it.
package unnamed;

public class rp0 {
}
