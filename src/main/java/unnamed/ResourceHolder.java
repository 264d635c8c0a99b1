/*
 * Pairs a WorkDatabase_Impl with its own new BufferPool, created with the argument 4.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class ResourceHolder {
    public final BufferPool buffer;

    public final WorkDatabase_Impl fetcher;

    public ResourceHolder(WorkDatabase_Impl fetcher) {
        this.fetcher = fetcher;
        this.buffer = new BufferPool(4);
    }
}
