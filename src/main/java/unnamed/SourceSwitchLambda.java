/*
 * A single-argument callback whose behaviour is fixed by the constructor used: the first sets mode
 * 0 and the second sets mode 1. Both keep the session handler, the request parameters and the
 * PlayerResult, and they reuse sourceValue and extraValue for different types in each mode. Mode 0
 * answers the PlayerResult directly. Mode 1 either continues to the concurrency check or hands
 * alternative sources to resolveSourceUrls.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

// Mode 0 reports a switch to an alternative source; mode 1 handles the recording gate result.
public final class SourceSwitchLambda implements Function1 {
    public final int mode;
    public final PlayerSessionHandler owner;
    public final Map params;
    public final PlayerResult callback;
    /**
     * A String source id in mode 0 and a JSONObject payload in mode 1; invoke casts it according
     * to the mode.
     */
    public final Object sourceValue;
    /**
     * The source Map in mode 0 and the follow-up Function1 in mode 1.
     */
    public final Object extraValue;

    public SourceSwitchLambda(PlayerSessionHandler owner, Map params, PlayerResult callback, String sourceValue, Map extraValue) {
        this.mode = 0;
        this.owner = owner;
        this.params = params;
        this.callback = callback;
        this.sourceValue = sourceValue;
        this.extraValue = extraValue;
    }

    public SourceSwitchLambda(PlayerSessionHandler owner, Map params, PlayerResult callback, Function1 onResult, JSONObject resolvedUrl) {
        this.mode = 1;
        this.owner = owner;
        this.params = params;
        this.callback = callback;
        this.extraValue = onResult;
        this.sourceValue = resolvedUrl;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object sourceValue = this.sourceValue;
        Object extraValue = this.extraValue;
        // Any mode other than 0 takes the default branch.
        switch (mode) {
            case 0: {
                AttributePair[] pairs = new AttributePair[4];
                String sourceId = (String) sourceValue;
                Map source = (Map) extraValue;
                String resolved = (String) p1;
                // Heartbeat parameters are stored before success is reported to the callback.
                this.owner.storeHeartbeatParams(this.params);
                Boolean switched = Boolean.TRUE;
                pairs[0] = new AttributePair("switched", switched);
                pairs[1] = new AttributePair("alternativeSourceId", sourceId);
                // Keys absent from the source map give null values for these attributes.
                Object channelId = source.get("channel_id");
                pairs[2] = new AttributePair("alternativeChannelId", channelId);
                Object streamUrl = source.get("stream_url");
                pairs[3] = new AttributePair("alternativeStreamUrl", streamUrl);
                Map attributes = AttributeMap.mapOf(pairs);
                this.callback.success(attributes);
                return unit;
            }
            default: {
                Function1 onResult = (Function1) extraValue;
                JSONObject payload = (JSONObject) sourceValue;
                // p1 must be a non-null Boolean, because unboxing a null throws.
                boolean gatePassed = (Boolean) p1;
                PlayerSessionHandler owner = this.owner;
                Map params = this.params;
                PlayerResult callback = this.callback;
                if (gatePassed) {
                    Boolean checked = Boolean.TRUE;
                    Map nextParams;
                    // The caller's params are never modified. An empty map becomes an immutable
                    // single entry; otherwise an insertion-ordered copy receives the
                    // recordingGateChecked flag.
                    if (params.isEmpty()) {
                        nextParams = Collections.singletonMap("recordingGateChecked", checked);
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(params);
                        copy.put("recordingGateChecked", checked);
                        nextParams = copy;
                    }
                    owner.checkConcurrency(nextParams, callback, onResult);
                } else {
                    // Only Boolean.TRUE enables switching; a string "true" does not.
                    boolean autoSwitch = Intrinsics.areEqual(params.get("recordingAutoSourceSwitch"), Boolean.TRUE);
                    List alternatives = EmptyList.INSTANCE;
                    if (autoSwitch) {
                        Object rawAlternatives = params.get("alternatives");
                        Iterable iterable;
                        // A value that is not a list leaves the alternatives empty, and items that
                        // are not maps are dropped, so [map, "x", map] yields two entries.
                        if (rawAlternatives instanceof List) {
                            iterable = (List) rawAlternatives;
                        } else {
                            iterable = null;
                        }
                        if (iterable != null) {
                            ArrayList list = new ArrayList<>();
                            alternatives = list;
                            for (Object item : iterable) {
                                Map map;
                                if (item instanceof Map) {
                                    map = (Map) item;
                                } else {
                                    map = null;
                                }
                                if (map != null) {
                                    list.add(map);
                                }
                            }
                        }
                    }
                    // Called with start index 0 even when no alternatives were collected.
                    PlayerSessionHandler.resolveSourceUrls(alternatives, callback, owner, payload, params, 0);
                }
                return unit;
            }
        }
    }
}
