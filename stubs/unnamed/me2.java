package unnamed;

/**
 * Stand-in for the kotlin library's failed result: the value a call gives when it threw, holding the
 * exception.
 */
public final class me2 {
    public final Throwable exception;

    public me2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof me2 && java.util.Objects.equals(this.exception, ((me2) obj).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
