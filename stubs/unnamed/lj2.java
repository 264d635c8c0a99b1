// Stands in for the media engine's segment base of a single-segment DASH stream under its short
// name: d is where the segment index starts and e its length in bytes (0 when there is none).
package unnamed;

public final class lj2 {
    public final long d;
    public final long e;

    public lj2(long d, long e) {
        this.d = d;
        this.e = e;
    }
}
