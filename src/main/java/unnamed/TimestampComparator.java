package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 2 orders stall samples oldest first, by their age at the given time. Kind 3 is a store
 * transform that writes the given time as the recording's entitlementUntilMs.
 */
public final class TimestampComparator implements Comparator, Function1 {
    public final long timeMs;
    public final int kind;

    public TimestampComparator(long timeMs, int kind) {
        this.timeMs = timeMs;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(this.timeMs - ((TimedSample) b).timestampMs, this.timeMs - ((TimedSample) a).timestampMs);
    }

    @Override
    public final Object invoke(Object recording) {
        try {
            ((JSONObject) recording).put("entitlementUntilMs", this.timeMs);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return UnitValue.INSTANCE;
    }
}
