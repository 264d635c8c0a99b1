/*
 * Handles the boolean result of a gate check for one source in PlayerSessionHandler. On true it
 * merges recordingGateChecked, sourceId and the extras' channel_id into the attributes and passes
 * them to checkConcurrency. On false it calls resolveSourceUrls with the same pending list,
 * passing retryIndex + 1. It returns r43.a in both cases.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class GateCheckCallback implements Function1 {
    public final Map attributes;
    public final PlayerResult callback;
    public final PlayerSessionHandler gate;
    public final JSONObject json;
    public final List pending;
    public final Map extras;
    public final int retryIndex;
    public final String sourceId;

    public GateCheckCallback(PlayerSessionHandler gate, Map attributes, String sourceId, Map extras, PlayerResult callback, int retryIndex, List pending, JSONObject json) {
        this.gate = gate;
        this.attributes = attributes;
        this.sourceId = sourceId;
        this.extras = extras;
        this.callback = callback;
        this.retryIndex = retryIndex;
        this.pending = pending;
        this.json = json;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map merged;
        // Unboxing fails if obj is null or is not a Boolean.
        if (((Boolean) obj).booleanValue()) {
            // gate passed: continue with the attributes extended by the gate details
            merged = tc1.Y(this.attributes, tc1.W(new zx1[]{new zx1("recordingGateChecked", Boolean.TRUE), new zx1("sourceId", this.sourceId), new zx1("channelId", this.extras.get("channel_id"))}));
            // SourceSwitchLambda receives the original attributes, not the merged map built above.
            this.gate.checkConcurrency(merged, this.callback, new SourceSwitchLambda(this.gate, this.attributes, this.callback, this.sourceId, this.extras));
        } else {
            PlayerSessionHandler.resolveSourceUrls(this.pending, this.callback, this.gate, this.json, this.attributes, this.retryIndex + 1);
        }
        return r43.a;
    }
}
