package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small functions over stored recordings and rules. Kind 7 removes the entry with the given id
 * from a stored list; kind 8 answers whether an entry has the given id; kind 9 sets the given
 * status on a recording and clears its reason.
 */
public final class Listener2 implements Function1 {
    public final String value;
    public final int kind;

    public Listener2(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 7:
                CollectionsUtils.removeWhere((java.util.List) item, new Listener2(this.value, 8));
                return UnitValue.INSTANCE;
            case 8:
                return this.value.equals(((JSONObject) item).optString("id"));
            default:
                try {
                    ((JSONObject) item).put("status", this.value).put("reason", "");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return UnitValue.INSTANCE;
        }
    }
}
