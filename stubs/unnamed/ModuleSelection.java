package unnamed;

/**
 * Stand-in for the services library's module selection result: the local and remote module versions
 * found, and the choice made (1 remote, -1 local, 0 none).
 */
public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int choice;
}
