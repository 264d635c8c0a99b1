package unnamed;

/**
 * Stand-in for the transport library's NetworkType code of a connection; equal codes are equal values.
 */
public final class NetworkType {
    public final int value;

    public NetworkType(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NetworkType && ((NetworkType) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
