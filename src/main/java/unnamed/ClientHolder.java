/*
 * Pairs a WorkDatabase_Impl instance with a new ItemCache built with the argument 3.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class ClientHolder {

    public final WorkDatabase_Impl client;

    public final ItemCache cache;

    public ClientHolder(WorkDatabase_Impl httpClient) {
        this.client = httpClient;
        this.cache = new ItemCache(3);
    }
}
