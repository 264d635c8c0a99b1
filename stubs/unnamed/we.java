// Stands in for the installations library's persisted entry under its short name: a the
// installation id, b its registration status (1 migration pending, 2 not generated, 3 unregistered,
// 4 registered, 5 registration failed); a() tells a registered entry.
package unnamed;

public final class we {
    public final String a;
    public final int b;

    public we(String installationId, int status) {
        this.a = installationId;
        this.b = status;
    }

    public boolean a() {
        return this.b == 4;
    }
}
