// Stand-in for the installations' background calls (outside service): kind 0 deletes the id.
package unnamed;

import java.util.concurrent.Callable;

public final class InstallationsCallable implements Callable {
    public final int kind;
    public final FirebaseInstallations installations;

    public InstallationsCallable(int kind, FirebaseInstallations installations) {
        this.kind = kind;
        this.installations = installations;
    }

    @Override
    public final Object call() {
        if (this.kind == 0) {
            this.installations.deleteId();
            return null;
        }
        return this.installations.getId();
    }
}
