// Stands in for a library host (a lifecycle owner) whose registry takes the entries it serves.
package unnamed;

import java.util.List;

public interface ManagedHost {
    List<Object> registry();
}
