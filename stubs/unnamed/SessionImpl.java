// Stands in for the cast library's session implementation: disconnecting records the reason.
package unnamed;

public final class SessionImpl extends Session {
    public String disconnectReason;

    public final void disconnect(String reason) {
        this.connected = false;
        this.disconnectReason = reason;
    }
}
