package unnamed;

/**
 * Stand-in for the transport library's MobileSubtype code of a connection; equal codes are equal values.
 */
public final class MobileSubtype {
    public final int value;

    public MobileSubtype(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MobileSubtype && ((MobileSubtype) obj).value == this.value;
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
