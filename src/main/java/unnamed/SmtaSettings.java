package unnamed;

/**
 * An immutable payload holding a capture frame rate and an SVC temporal layer count. equals
 * requires the exact same class and equal fields, and hashCode combines both fields with the 17/31
 * pattern.
 */
public final class SmtaSettings
        implements OptionalPayload {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaSettings(float f, int n) {
        this.captureFrameRate = f;
        this.svcTemporalLayerCount = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class; the float is compared with ==, so NaN rates never match.
        if (object != null && SmtaSettings.class == object.getClass()) {
            SmtaSettings other = (SmtaSettings) object;
            if (this.captureFrameRate == other.captureFrameRate
                    && this.svcTemporalLayerCount == other.svcTemporalLayerCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31; for example, rate 0.0f and count 2 give (0 + 527) * 31 + 2 = 16339.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
