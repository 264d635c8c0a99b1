// Stand-in for the HTTP library's call: sends one request with java.net.HttpURLConnection,
// following redirects, and hands back the response with its body still unread. cancel()
// disconnects a call in flight. Like the library, execute() throws IOException unchecked.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpCall {
    public final HttpClient client;
    public final HttpRequest request;
    public volatile HttpURLConnection connection;
    public volatile boolean canceled;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Nothing here stops a second execute() on the same call, so this stub sends the request again
     * over a new connection, unlike the HTTP library, which throws IllegalStateException for a
     * call that was already executed.
     */
    public HttpResponse execute() {
        HttpRequest sent = this.client.intercept(this.request);
        try {
            if (this.canceled) {
                throw new IOException("Canceled");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(sent.url.address).openConnection();
            this.connection = connection;
            connection.setConnectTimeout(this.client.connectTimeoutMs);
            connection.setReadTimeout(this.client.readTimeoutMs);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod(sent.method);
            for (String[] header : sent.headers) {
                connection.addRequestProperty(header[0], header[1]);
            }
            if (sent.body != null) {
                if (sent.body.contentType != null) {
                    connection.setRequestProperty("Content-Type", sent.body.contentType.toString());
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(sent.body.content.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(sent.body.content);
                }
            }
            int code = connection.getResponseCode();
            if (code < 0) {
                throw new IOException("Unexpected status line");
            }
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null) {
                    headers.put(entry.getKey(), entry.getValue());
                }
            }
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (stream == null) {
                stream = InputStream.nullInputStream();
            }
            ResponseBody body = new ResponseBody(connection.getContentType(), connection.getContentLengthLong(), new DisconnectingStream(stream, connection));
            HttpRequest answered = sent;
            if (!connection.getURL().toString().equals(sent.url.address)) {
                answered = new HttpRequest(new WebUrl(connection.getURL()), sent.method, sent.headers, sent.body);
            }
            return new HttpResponse(answered, code, connection.getResponseMessage(), headers, body);
        } catch (IOException e) {
            if (this.canceled) {
                throw rethrow(new IOException("Canceled", e));
            }
            throw rethrow(e);
        }
    }

    public final void cancel() {
        this.canceled = true;
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Throws any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Closing the body stream also releases the connection. */
    public static final class DisconnectingStream extends java.io.FilterInputStream {
        public final HttpURLConnection connection;

        public DisconnectingStream(InputStream in, HttpURLConnection connection) {
            super(in);
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            try {
                super.close();
            } finally {
                this.connection.disconnect();
            }
        }
    }
}
