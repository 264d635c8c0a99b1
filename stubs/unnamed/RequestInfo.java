// Stands in for the media engine's request metadata of a media item; only the empty one is used.
package unnamed;

public final class RequestInfo {
    public static final RequestInfo empty = new RequestInfo();
}
