// Stands in for the media engine's analytics event dispatcher: each event gets a time token and
// goes, with its event id, to every registered listener; the last time of each id is kept.
package unnamed;

import android.os.SystemClock;
import android.util.SparseLongArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

public final class Dispatcher {
    public final SparseLongArray eventTimes = new SparseLongArray();
    /** Each listener is called with the event id and the event. */
    public final List<Function2> listeners = new CopyOnWriteArrayList<>();

    public final long nextToken() {
        return SystemClock.elapsedRealtime();
    }

    public final void dispatch(long eventTime, int eventId, Object event) {
        this.eventTimes.put(eventId, eventTime);
        for (Function2 listener : this.listeners) {
            listener.invoke(eventId, event);
        }
    }
}
