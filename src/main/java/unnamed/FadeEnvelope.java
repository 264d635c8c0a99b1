/*
 * Computes a gain for a time from public fields. The gain is 0 before startTimeUs, then climbs
 * linearly to 0.5 over attackMs. From loopStartUs onward (when that is non-negative) it ramps from
 * 1 - sustainLevel up to 1 over releaseMs.
 */
package unnamed;

public final class FadeEnvelope {
    public int attackMs;
    public int holdMs;
    public float startGain;
    public float targetGain;
    public long startTimeUs;
    public long endTimeUs;
    public long loopStartUs;
    public float sustainLevel;
    public int releaseMs;

    public final float getGainAt(long j) {
        long j3 = this.startTimeUs;
        if (j < j3) {
            return 0.0f;
        }
        long j4 = this.loopStartUs;
        if (j4 >= 0 && j >= j4) {
            float fClamp = MathUtils.clamp(((float) (j - j4)) / this.releaseMs, 0.0f, 1.0f);
            float f = this.sustainLevel;
            return (fClamp * f) + (1.0f - f);
        }
        // Attack ramp, example: startTimeUs 0, attackMs 1000, j 500 gives clamp(0.5) * 0.5 = 0.25,
        // and it never exceeds 0.5.
        return MathUtils.clamp(((float) (j - j3)) / this.attackMs, 0.0f, 1.0f) * 0.5f;
    }
}
