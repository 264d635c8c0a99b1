// Stands in for the database library's invalidation observer: it names the tables it watches and is
// told which of them changed.
package unnamed;

import java.util.Set;

public abstract class SubscriberBase {
    public final String[] keys;

    public SubscriberBase(String[] keys) {
        this.keys = keys;
    }

    public abstract void onChanged(Set tables);
}
