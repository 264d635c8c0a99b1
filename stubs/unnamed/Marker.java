// Stands in for the coroutine library's symbol: a named unique marker value compared by identity.
package unnamed;

public final class Marker {
    public static final Marker EMPTY = new Marker("EMPTY");

    public final String name;

    public Marker(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "<" + this.name + ">";
    }
}
