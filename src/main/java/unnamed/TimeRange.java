/*
 * Immutable snapshot of a TimestampState's delay, last-seen time and enabled flag. It can be
 * turned back into a fresh builder and is compared by value.
 */
package unnamed;

public class TimeRange {

  /**
   * Copies delayMillis into startTimeUs and lastSeenMillis into endTimeUs without any unit
   * conversion.
   */
  public TimeRange(TimestampState timestampState) {
    this.startTimeUs = timestampState.delayMillis;
    this.endTimeUs = timestampState.lastSeenMillis;
    this.enabled = timestampState.enabled;
  }

  /**
   * Returns a new TimestampState holding the three values, so passing it back through the
   * constructor gives an equal TimeRange.
   */
  public final TimestampState toBuilder() {
    TimestampState timestampState = new TimestampState(0);
    timestampState.delayMillis = this.startTimeUs;
    timestampState.lastSeenMillis = this.endTimeUs;
    timestampState.enabled = this.enabled;
    return timestampState;
  }

  public final long startTimeUs;

  public final long endTimeUs;

  public final boolean enabled;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof TimeRange)) {
      return false;
    } else {
      TimeRange range = (TimeRange) o;
      return startTimeUs == range.startTimeUs
          && endTimeUs == range.endTimeUs
          && enabled == range.enabled;
    }
  }

  @Override
  public final int hashCode() {
    long startTimeUs = this.startTimeUs;
    long endTimeUs = this.endTimeUs;
    // Each long is folded to an int by XORing its two halves. The start is scaled by 31, the sum
    // is multiplied by 923521 (31 to the fourth), and enabled adds 1.
    return ((int) (startTimeUs ^ startTimeUs >>> 32) * 31 + (int) (endTimeUs >>> 32 ^ endTimeUs)) * 923521
        + (enabled ? 1 : 0);
  }


  static {
    new TimeRange(new TimestampState());
    Stubs2.requireIndex(0);
    Stubs2.requireIndex(1);
    Stubs2.requireIndex(2);
    Stubs2.requireIndex(3);
    Stubs2.requireIndex(4);
    Stubs2.requireIndex(5);
    Stubs2.requireIndex(6);
    Stubs2.requireIndex(7);
  }

}
