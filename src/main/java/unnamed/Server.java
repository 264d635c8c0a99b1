package unnamed;

/**
 * A server entry whose callback hears the result code of a request made to it.
 */
public final class Server {
    public interface ResultCallback {
        void onResult(int code);
    }

    public final String address;
    public final ResultCallback callback;

    public Server(String address, ResultCallback callback) {
        this.address = address;
        this.callback = callback;
    }
}
