package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The servers known to the caller, in the order they were added.
 */
public final class ServerCollection {
    public final List<Server> servers = new ArrayList<>();

    public final void add(Server server) {
        this.servers.add(server);
    }
}
