// Stands in for the image loader's undefined dimension under its short name: a side of a target
// size that is not fixed (WRAP_CONTENT); i is the one instance. e60 is the side in pixels.
package unnamed;

public final class f60 {
    public static final f60 i = new f60();

    private f60() {
    }

    @Override
    public final String toString() {
        return "Undefined";
    }
}
