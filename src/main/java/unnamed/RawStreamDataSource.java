/*
 * Opens a media stream with a hand-built HTTP/1.0 GET over a plain or TLS socket. open resolves
 * the host through the system resolver or a DNS-over-HTTPS URL from dnsOverrides, tries the sorted
 * addresses and sends the request. It then peeks at the reply: an HTTP status line leads to header
 * parsing, a redirect, an IPv6 retry or an error, and anything else is read as a raw stream from
 * its first byte. open, read and close share the socket and inputStream fields, and each reconnect
 * closes the previous pair first.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import kotlin.text.Charsets;

public final class RawStreamDataSource extends BaseDataSource {

    /**
     * Sent as the User-Agent header; any User-Agent entry from requestHeaders is dropped, so only
     * this one appears.
     */
    public final String userAgent;


    /**
     * Looked up by the host lowercased with Locale.ROOT, so keys must be lowercase to match; a hit
     * is used as the DNS-over-HTTPS URL instead of InetAddress.getAllByName.
     */
    public final Map dnsOverrides;


    /**
     * Passed with the current and the original URI strings to UrlHeaders.filterHeaders on every
     * connection, including after a redirect, before being written as extra request lines.
     */
    public final Map requestHeaders;

    /**
     * Buffered view of the current socket's input; null before open, after close and between
     * connection attempts, in which case read returns -1.
     */
    public BufferedInputStream inputStream;
    public Socket socket;
    /**
     * True only after a successful open; close clears it before calling b(), so b() runs at most
     * once per successful open even if close is called again.
     */
    public boolean opened;

    public RawStreamDataSource(String userAgent, Map dnsOverrides, Map requestHeaders) {
        super(true);
        dnsOverrides.getClass();
        requestHeaders.getClass();
        this.userAgent = userAgent;
        this.dnsOverrides = dnsOverrides;
        this.requestHeaders = requestHeaders;
    }

    // Reads one line, dropping CR and stopping at LF or end of stream.
    public static String readLine(BufferedInputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int b = inputStream.read();
            // At end of stream the partial line is returned, so an empty string means a blank line
            // or no more data; each byte becomes one char, with no UTF-8 decoding.
            if (b == -1 || b == 10) break;
            if (b != 13) sb.append((char) b);
        }
        return sb.toString();
    }

    @Override
    public final Uri getUri() {
        return null;
    }

    @Override
    public final void close() {
        if (opened) {
            opened = false;
            b();
        }

        // Failures while closing are ignored, so the socket is still closed when closing the
        // stream throws, and both fields end up null.
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) inputStream.close();
        } catch (Exception ignored) {}
        try {
            Socket socket = this.socket;
            if (socket != null) socket.close();
        } catch (Exception ignored) {}
        this.inputStream = null;
        this.socket = null;
    }

    /**
     * Returns -1 rather than a length on success, both for an HTTP 2xx reply and for a raw stream;
     * body bytes are then pulled with read.
     */
    @Override
    public final long open(DataSpec dataSpec) {
        try {
            dataSpec.getClass();
            Uri requestUri = dataSpec.uri;
            requestUri.getClass();
            Uri uri = requestUri;
            // Counts connection attempts across redirects and rises once per pass of the redirects
            // loop, allowing six passes; an IPv6 retry stays in the same pass and adds none.
            int i = 0;
            redirects:
            while (i < 6) {
                String host = uri.getHost();
                if (host != null) {
                    boolean https = StringPrefix.textEquals(uri.getScheme(), "https");
                    int port = uri.getPort() > 0 ? uri.getPort() : https ? 443 : 80;
                    i++;
                    Log.i("RawStreamDataSource", "Connecting to stream (attempt " + i + ")");
                    String hostLower = host.toLowerCase(Locale.ROOT);
                    hostLower.getClass();
                    String dohUrl = (String) dnsOverrides.get(hostLower);
                    List addresses;
                    if (dohUrl == null) {
                        InetAddress[] allByName = InetAddress.getAllByName(host);
                        allByName.getClass();
                        addresses = SetUtils.toList(allByName);
                    } else {
                        addresses = DnsOverHttpsResolver.lookup(dohUrl, host);
                    }
                    // The order of this list decides which address is tried first and therefore
                    // which one gets the long timeout.
                    List sorted = CollectionUtil.sortedWith(addresses, new SortComparator(14));

                    // Set when a 5xx over IPv4 triggers the IPv6 retry, so a later IPv6 failure
                    // still reports the original HTTP status.
                    IOException pending = null;
                    boolean ipv6Attempt = false;
                    connect:
                    while (true) {
                        // Each pass of the connect loop first closes whatever the previous pass
                        // opened, so at most one socket is held at a time.
                        try {
                            InputStream inputStream = this.inputStream;
                            if (inputStream != null) inputStream.close();
                        } catch (Exception ignored) {}
                        try {
                            Socket old = this.socket;
                            if (old != null) old.close();
                        } catch (Exception ignored) {}
                        this.inputStream = null;
                        this.socket = null;
                        List candidates;
                        // On the IPv6 retry only Inet6Address entries are tried; otherwise every
                        // resolved address, in sorted order.
                        if (ipv6Attempt) {
                            ArrayList onlyV6 = new ArrayList();
                            for (Object a : sorted) {
                                if (a instanceof Inet6Address) onlyV6.add(a);
                            }
                            candidates = onlyV6;
                        } else {
                            candidates = sorted;
                        }
                        IOException reason = null;
                        boolean isIpv4;

                        // Short timeouts for all but the last candidate address
                        Iterator iterator = candidates.iterator();
                        int index = 0;
                        Socket plainSocket;
                        while (true) {
                            if (!iterator.hasNext()) {
                                plainSocket = null;
                                isIpv4 = false;
                                break;
                            }
                            int next = index + 1;
                            InetAddress address = (InetAddress) iterator.next();
                            plainSocket = new Socket();
                            try {
                                // For three candidates the timeouts are 3000, 3000 and 15000 ms; a
                                // single candidate gets 15000 ms at once.
                                int connectTimeout = index < candidates.size() - 1 ? 3000 : 15000;
                                plainSocket.connect(new InetSocketAddress(address, port), connectTimeout);
                                isIpv4 = address instanceof Inet4Address;
                                break;
                            } catch (IOException e) {
                                reason = e;
                            }
                            plainSocket.close();
                            index = next;
                        }

                        // Nothing connected: with an empty candidate list and no earlier error,
                        // this throws "No address for" the host.
                        if (plainSocket == null) {
                            if (pending == null) {
                                if (reason != null) {
                                    pending = reason;
                                } else {
                                    pending = new IOException("No address for " + host);
                                }
                            }
                            throw pending;
                        }
                        // A read that stalls for 30 seconds fails with a SocketTimeoutException
                        // instead of blocking forever.
                        plainSocket.setSoTimeout(30000);
                        // Stored before the TLS handshake so that if the handshake throws, close
                        // can still release the plain socket.
                        this.socket = plainSocket;
                        Socket activeSocket = plainSocket;
                        if (https) {
                            SocketFactory factory = SSLSocketFactory.getDefault();
                            factory.getClass();
                            // autoClose is true, so closing the SSL socket also closes the plain
                            // socket beneath it.
                            Socket wrapped = ((SSLSocketFactory) factory).createSocket(plainSocket, host, port, true);
                            wrapped.getClass();
                            SSLSocket sslSocket = (SSLSocket) wrapped;
                            activeSocket = sslSocket;
                            SSLParameters sslParameters = sslSocket.getSSLParameters();
                            sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
                            sslSocket.setSSLParameters(sslParameters);
                            sslSocket.startHandshake();
                        }

                        activeSocket.setSoTimeout(30000);
                        this.socket = activeSocket;
                        StringBuilder sb = new StringBuilder();
                        String pathAndQuery = uri.getEncodedPath();
                        if (pathAndQuery == null || pathAndQuery.length() == 0) pathAndQuery = null;
                        if (pathAndQuery == null) pathAndQuery = "/";
                        sb.append(pathAndQuery);
                        String encodedQuery = uri.getEncodedQuery();
                        if (encodedQuery != null) {
                            sb.append("?");
                            sb.append(encodedQuery);
                        }
                        String pathAndQueryStr = sb.toString();
                        RegexTokenizer parser = UrlHeaders.emptyUrlParser;
                        String uriStr = uri.toString();
                        uriStr.getClass();
                        String requestStr = requestUri.toString();
                        requestStr.getClass();
                        Map headers = UrlHeaders.filterHeaders(uriStr, requestStr, requestHeaders);

                        Map mapFiltered = new LinkedHashMap();
                        for (Object o : headers.entrySet()) {
                            Map.Entry entry = (Map.Entry) o;
                            // Dropped because the request already carries its own User-Agent line
                            // built from userAgent.
                            if (!StringPrefix.textEquals((String) entry.getKey(), "User-Agent")) {
                                mapFiltered.put(entry.getKey(), entry.getValue());
                            }
                        }

                        String headerLines = CollectionUtil.joinToString(mapFiltered.entrySet(), "", null, null, new ThrowableFilter(17), 30);
                        // The Host header always carries the port, for example "Host: h:443".
                        // An HTTP/1.0 request gets no chunked body, and because of "Connection:
                        // close", the body ends when the server closes the socket.
                        String request = "GET " + pathAndQueryStr + " HTTP/1.0\r\nHost: " + host + ":" + port + "\r\nUser-Agent: " + userAgent + "\r\n" + headerLines + "Connection: close\r\n\r\n";

                        OutputStream out = activeSocket.getOutputStream();
                        byte[] bytes = request.getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        out.write(bytes);
                        activeSocket.getOutputStream().flush();

                        // A 64 KiB buffer; it must wrap the stream before the peek, because mark
                        // and reset rely on it.
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(activeSocket.getInputStream(), 65536);
                        this.inputStream = bufferedInputStream;
                        // Peek at the first bytes to tell an HTTP response from a raw stream
                        bufferedInputStream.mark(5);
                        byte[] peek = new byte[5];
                        int total = 0;
                        // Loops because one read may return fewer than five bytes; it stops early
                        // at end of stream, leaving total below 5.
                        while (total < 5) {
                            int n = bufferedInputStream.read(peek, total, 5 - total);
                            if (n == -1) break;
                            total += n;
                        }

                        // Rewinds to the first byte so that a raw stream loses none of its data to
                        // the peek.
                        bufferedInputStream.reset();

                        // The first four bytes must be the ASCII letters of "HTTP"; a reply
                        // shorter than four bytes is treated as raw.
                        if (total >= 4 && peek[0] == 72 && peek[1] == 84 && peek[2] == 84 && peek[3] == 80) {
                            String statusLine = readLine(bufferedInputStream);
                            // Takes the second space-separated field, e.g. "200" from "HTTP/1.1
                            // 200 OK"; a missing or non-numeric field ends in the invalid status
                            // line failure.
                            String statusCodeStr = (String) CollectionUtil.getOrNull(1, StringUtils.split(statusLine, new String[]{" "}, 6));
                            if (statusCodeStr != null) {
                                Number statusCode = StringParser.toIntOrNull(statusCodeStr);
                                if (statusCode != null) {
                                    Map headers2 = new LinkedHashMap();
                                    while (true) {
                                        String line = readLine(bufferedInputStream);
                                        // An empty line ends the headers; since readLine returns
                                        // an empty string at end of stream, a connection closed
                                        // mid-headers is handled the same way.
                                        if (line.length() == 0) {
                                            int statusCode2 = statusCode.intValue();
                                            Log.i("RawStreamDataSource", "HTTP response: " + statusCode2);
                                            // Any status from 301 to 308 counts as a redirect. A
                                            // relative Location is resolved against the current URI.
                                            if (301 <= statusCode2 && statusCode2 < 309) {
                                                String location = (String) headers2.get((Object) "location");
                                                if (location != null) {
                                                    Log.i("RawStreamDataSource", "Following stream redirect");
                                                    uri = Uri.parse(new URL(new URL(uri.toString()), location).toString());
                                                    uri.getClass();
                                                    continue redirects;
                                                }
                                                // A status in this range without a Location header
                                                // fails instead of being followed.
                                                CipherSpec.fail(StringConcat.concat("HTTP ", statusCode2, " redirect without Location header"));
                                                return 0L;
                                            }
                                            // Server error over IPv4: retry once using only IPv6 addresses
                                            if (500 <= statusCode2 && statusCode2 < 600 && isIpv4 && !ipv6Attempt && !sorted.isEmpty()) {
                                                for (Object o : sorted) {
                                                    if (o instanceof Inet6Address) {
                                                        // The HTTP status is kept in pending before
                                                        // reconnecting, so it is what gets thrown if the
                                                        // IPv6 retry also fails.
                                                        pending = new IOException(Logs.withPrefix(statusCode2, "HTTP "));
                                                        ipv6Attempt = true;
                                                        continue connect;
                                                    }
                                                }
                                            }
                                            // Any status outside 200 to 299 fails here; after an
                                            // IPv6 retry, the earlier error in pending is thrown
                                            // instead.
                                            if (200 > statusCode2 || statusCode2 >= 300) {
                                                IOException error = pending != null ? pending : new IOException(Logs.withPrefix(statusCode2, "HTTP "));
                                                throw error;
                                            }
                                            Log.i("RawStreamDataSource", "HTTP 200 OK, reading body as media stream");
                                            c();
                                            opened = true;
                                            e(dataSpec);
                                            return -1L;
                                        }
                                        // Only a colon position above 0 stores a header, so a line
                                        // starting with a colon is skipped.
                                        int colon = StringUtils.indexOf(line, ':', 0, 6);
                                        if (colon > 0) {
                                            // Names are lowercased and a later duplicate
                                            // overwrites an earlier one, which is why the redirect
                                            // lookup uses "location".
                                            String name = StringUtils.trim(line.substring(0, colon)).toString().toLowerCase(Locale.ROOT);
                                            name.getClass();
                                            String value = StringUtils.trim(line.substring(colon + 1)).toString();
                                            headers2.put(name, value);
                                        }
                                    }
                                }
                            }
                            CipherSpec.fail("Invalid HTTP status line: ".concat(statusLine));
                            return 0L;
                        }

                        Log.i("RawStreamDataSource", "Server sent raw stream (no HTTP headers)");
                        // Leaves the connect loop with the peeked bytes still unread, so read
                        // returns the stream from its very first byte.
                        break;
                    }

                    c();
                    opened = true;
                    e(dataSpec);
                    return -1L;
                }

                Preconditions.failWith(uri, "No host in URI: ");
                return 0L;
            }

            // Reached when the sixth pass still ends in a redirect, that is, after five redirects
            // were followed.
            CipherSpec.fail("Too many redirects (5)");
            return 0L;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unchanged, even though open
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            buffer.getClass();
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                int read = inputStream.read(buffer, offset, length);
                // End of stream is passed on as -1 without counting any bytes.
                if (read != -1) {
                    bytesTransferred(read);
                    return read;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable is thrown as it is; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
