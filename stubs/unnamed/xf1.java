// Stands in for the media engine's small index objects merged under one short name; kind 18 is the
// segment index of a stream that is one segment: the byte range (a d82) that holds it all.
package unnamed;

public final class xf1 implements gy {
    public final int kind;
    public final Object target;

    public xf1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
