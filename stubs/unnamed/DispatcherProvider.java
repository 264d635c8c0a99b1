// Stands in for kotlinx.coroutines' Dispatchers holder: DEFAULT hands on to Dispatchers.Default.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    public static final DispatcherBase DEFAULT = new DispatcherBase(Dispatchers.getDefault());
}
