/*
 * Immutable value holding one moment as three clock readings, with equality, hash and text form
 * covering all three fields.
 */
package unnamed;

/** Startup time represented in different formats. */
public final class StartupTime {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof StartupTime) {
      StartupTime that = (StartupTime) o;
      return (this.epochMillis == that.epochMillis)
          && (this.elapsedRealtime == that.elapsedRealtime)
          && (this.uptimeMillis == that.uptimeMillis);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // For all-zero readings every step keeps the value odd, so even that case hashes to a nonzero
    // number.
    int h$ = 1;
    h$ *= 1000003;
    // Each long is folded to 32 bits by xoring its high and low halves, then mixed in after the
    // running value is multiplied by the prime 1000003.
    h$ ^= (int) ((this.epochMillis) ^ ((this.epochMillis) >>> (32)));
    h$ *= 1000003;
    h$ ^= (int) ((this.elapsedRealtime) ^ ((this.elapsedRealtime) >>> (32)));
    h$ *= 1000003;
    h$ ^= (int) ((this.uptimeMillis) ^ ((this.uptimeMillis) >>> (32)));
    return h$;
  }

  @Override
  public String toString() {
    return "StartupTime{"
        + "epochMillis="
        + this.epochMillis
        + ", "
        + "elapsedRealtime="
        + this.elapsedRealtime
        + ", "
        + "uptimeMillis="
        + this.uptimeMillis
        + "}";
  }
}
