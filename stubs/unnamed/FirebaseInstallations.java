// Stand-in for Firebase installations (outside service): keeps the installation id locally, with
// no network. Deleting it clears the id.
package unnamed;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseInstallations implements FirebaseInstallationsApi {
    public static final Object l = new Object();

    public final FirebaseApp app;
    public final Executor g = Executors.newSingleThreadExecutor();
    public String fid;

    public FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }

    public final String getId() {
        synchronized (l) {
            if (this.fid == null) {
                this.fid = UUID.randomUUID().toString();
            }
            return this.fid;
        }
    }

    public final void deleteId() {
        synchronized (l) {
            this.fid = null;
        }
    }
}
