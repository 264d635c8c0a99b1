/*
 * Value key built from four parts cast out of a ScreenshotHandler, with equality and hashing over
 * all four. first and third must not be null, because equals and hashCode call their methods
 * directly. second and fourth may be null, and a null part is equal only to null. A handler
 * holding other types makes the constructor throw ClassCastException.
 */
package unnamed;

import java.util.Objects;

public final class QuadKey {
    public final TrackFormat first;
    public final SecondValue second;
    public final Format third;
    public final Allocator fourth;

    public QuadKey(ScreenshotHandler screenshotHandler) {
        this.first = (TrackFormat) screenshotHandler.first;
        this.second = (SecondValue) screenshotHandler.second;
        this.third = (Format) screenshotHandler.third;
        this.fourth = (Allocator) screenshotHandler.fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadKey)) {
            return false;
        }
        QuadKey quadKey = (QuadKey) obj;
        return this.first.equals(quadKey.first) && Objects.equals(this.second, quadKey.second) && this.third.equals(quadKey.third) && Objects.equals(this.fourth, quadKey.fourth);
    }

    @Override
    public final int hashCode() {
        // Gives the usual 31-multiplier result, first·29791 + second·961 + third·31 + fourth,
        // where 961 is 31 squared and a null part counts as 0.
        int hashCode = this.first.hashCode() * 961;
        int i = 0;
        SecondValue secondValue = this.second;
        int hashCode2 = (this.third.hashCode() + ((hashCode + (secondValue == null ? 0 : secondValue.hashCode())) * 31)) * 31;
        Allocator allocator = this.fourth;
        if (allocator != null) {
            i = allocator.hashCode();
        }
        return hashCode2 + i;
    }
}
