// Stands in for the media library's analytics collector; it keeps no statistics, only its handler.
package unnamed;

public final class AnalyticsDispatcher {
    public final MessageHandler handler;
    public boolean released;

    public AnalyticsDispatcher(MessageHandler handler) {
        this.handler = handler;
    }
}
