package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sources known to the app, by id, and the connection slots reserved for recordings. A
 * recording may use a source while its account has a free connection, counting the slots other
 * recordings hold on that source; a slot held for the recording itself is always usable.
 */
public final class SourceIndex {
    public final int capacity;
    public final Map<String, SourceInfo> sources = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Reservation> reservations = new ConcurrentHashMap<>();

    public SourceIndex(int capacity) {
        this.capacity = capacity;
    }

    public final synchronized Boolean checkCapacity(String recordingId, String sourceId, int maxConnections,
            int activeConnections, long nowElapsed) {
        int heldByOthers = 0;
        Iterator<Map.Entry<String, Reservation>> it = this.reservations.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Reservation> entry = it.next();
            Reservation reservation = entry.getValue();
            if (reservation.expiresAt <= nowElapsed) {
                it.remove();
            } else if (reservation.sourceId.equals(sourceId)) {
                if (entry.getKey().equals(recordingId)) {
                    return Boolean.TRUE;
                }
                heldByOthers++;
            }
        }
        // An account without a connection limit reports 0.
        if (maxConnections <= 0) {
            return Boolean.TRUE;
        }
        return activeConnections + heldByOthers < maxConnections;
    }

    public final synchronized void release(String recordingId) {
        this.reservations.remove(recordingId);
    }

    /**
     * Xtream live streams live at server/live/username/password/id.ts; a source without a server
     * gives null.
     */
    public final String resolveStreamUrl(int xtreamId, String sourceId) {
        SourceInfo info = this.sources.get(sourceId);
        if (info == null || info.server == null || info.server.isEmpty()) {
            return null;
        }
        String server = info.server.endsWith("/") ? info.server.substring(0, info.server.length() - 1) : info.server;
        return server + "/live/" + info.username + "/" + info.password + "/" + xtreamId + ".ts";
    }
}
