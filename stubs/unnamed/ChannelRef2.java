// Stands in for kotlin.Triple where callers compare values: three values read back as first,
// second and third, equal when all three are equal.
package unnamed;

import java.util.Objects;

public final class ChannelRef2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public ChannelRef2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ChannelRef2)) {
            return false;
        }
        ChannelRef2 that = (ChannelRef2) other;
        return Objects.equals(this.first, that.first) && Objects.equals(this.second, that.second)
                && Objects.equals(this.third, that.third);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.first, this.second, this.third);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
