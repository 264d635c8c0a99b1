/*
 * An immutable pair of repeat and flex intervals with value equality, hashing and a text form over
 * both fields.
 */
package unnamed;

public final class PeriodicityInfo {

    public final long repeatIntervalMillis;
    public final long flexIntervalMillis;

    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Requires exactly the same class, so null or any other type is unequal.
            if (other != null && PeriodicityInfo.class.equals(other.getClass())) {
                PeriodicityInfo that = (PeriodicityInfo)other;
                return that.repeatIntervalMillis == this.repeatIntervalMillis && that.flexIntervalMillis == this.flexIntervalMillis;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: repeat 1000 and flex 0 hash to 1000 * 31 + 0 = 31000, while repeat 0 and flex
        // 1000 give 1000, so field order matters.
        int repeatHash = Long.hashCode(this.repeatIntervalMillis);

        return (repeatHash * 31) + Long.hashCode(this.flexIntervalMillis);
    }

    @Override
    public final String toString() {
        return "PeriodicityInfo{repeatIntervalMillis=" + this.repeatIntervalMillis + ", flexIntervalMillis=" + this.flexIntervalMillis + "}";
    }
}
