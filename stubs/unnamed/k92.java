// Stands in for the image loader's fixed size resolver: it always answers the size it was given.
package unnamed;

public final class k92 {
    public final no2 size;

    public k92(no2 size) {
        this.size = size;
    }
}
