// Stands in for the data store's preference key under its short name: a key named by a string,
// equal to any other key of the same name.
package unnamed;

public final class p42 {
    public final String name;

    public p42(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof p42 && this.name.equals(((p42) other).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
