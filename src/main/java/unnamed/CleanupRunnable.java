/*
 * Runs one of two cleanup actions on a RecoveryOwner, chosen by mode. Mode 0 resets every
 * SessionEntry in the owner's sessions with two nulls and then empties the array. Any other mode
 * releases the owner's ProviderConnection, but only while this owner is still its activeOwner.
 */
package unnamed;

import android.util.SparseArray;

public final class CleanupRunnable implements Runnable {
    public final int mode;
    public final RecoveryOwner owner;

    public CleanupRunnable(RecoveryOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int m = mode;
        final RecoveryOwner o = owner;
        switch (m) {
            default:
                ProviderConnection pc = o.connection;
                // The owner check means a stale task cannot release a connection that another
                // owner has since taken over.
                if (pc.activeOwner == o) {
                    pc.release();
                }
                break;
            case 0:
                SparseArray<SessionEntry> sparseArray = o.sessions;
                int size = sparseArray.size();
                for (int i = 0; i < size; ++i) {
                    SessionEntry sessionEntry = sparseArray.valueAt(i);
                    // A null entry in the array throws NullPointerException here, before reset is
                    // called.
                    sessionEntry.getClass();
                    sessionEntry.reset(null, null);
                }
                sparseArray.clear();
                break;
        }
    }
}
