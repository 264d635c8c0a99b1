// Stands in for building a fresh default track selector with another selector's parameters.
package unnamed;

import android.content.Context;

public final class SelectorFactory {
    public static StreamTrackSelector recreate(Context context, StreamTrackSelector previous) {
        return new StreamTrackSelector(context, previous.parameters);
    }
}
