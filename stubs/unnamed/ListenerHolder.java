// Stands in for the media library's listener-set entry: one listener, the event ids collected for it
// since its last callback round, whether a round is due, and whether it was released. The second
// form holds the observable value that a listener is later removed from.
package unnamed;

import java.util.BitSet;

public final class ListenerHolder {
    public final Object listener;
    public FlagsBuilder eventBuilder;
    public boolean pending;
    public boolean released;
    public final ObservableValue observable;

    public ListenerHolder(Object listener) {
        this.listener = listener;
        this.observable = null;
        this.eventBuilder = new FlagsBuilder();
    }

    public ListenerHolder(ObservableValue observable) {
        this.listener = null;
        this.observable = observable;
        this.eventBuilder = new FlagsBuilder();
    }

    /** Delivers event to the listener unless released; a flag of -1 records no event id. */
    public final void invoke(int flag, ListenerEvent event) {
        if (this.released) {
            return;
        }
        if (flag != -1) {
            this.eventBuilder.add(flag);
        }
        this.pending = true;
        event.invoke(this.listener);
    }

    public static final class FlagsBuilder {
        public final BitSet flags = new BitSet();

        public final void add(int flag) {
            this.flags.set(flag);
        }

        public final BitSet build() {
            return (BitSet) this.flags.clone();
        }
    }
}
