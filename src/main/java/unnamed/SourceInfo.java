package unnamed;

/**
 * A playlist source: its display details, and for Xtream sources the server and account that
 * stream URLs are built from.
 */
public final class SourceInfo {
    public final String name;
    public final String label;
    public final String logo;
    public final String epg;
    public final String catchup;
    public final String server;
    public final String username;
    public final String password;

    public SourceInfo(String name, String label, String logo, String epg, String catchup, String server,
            String username, String password) {
        this.name = name;
        this.label = label;
        this.logo = logo;
        this.epg = epg;
        this.catchup = catchup;
        this.server = server;
        this.username = username;
        this.password = password;
    }
}
