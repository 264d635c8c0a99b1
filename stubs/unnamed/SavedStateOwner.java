// Stands in for the saved-state library's owner: a lifecycle owner whose state is saved and restored.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
}
