// Stands in for the Firebase app registry's user-unlock hook (outside service): the apps registered
// under LOCK in INSTANCES each get onUserUnlocked() once the user unlocks the device.
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public interface AppInstance {
    Object LOCK = new Object();
    Map<String, AppInstance> INSTANCES = new LinkedHashMap<String, AppInstance>() {
        @Override
        public Collection<AppInstance> values() {
            return new ArrayMapValues(super.values());
        }
    };

    void onUserUnlocked();
}
