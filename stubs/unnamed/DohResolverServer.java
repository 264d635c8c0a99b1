// Stands in for a public DNS-over-HTTPS resolver (RFC 8484), on this machine's loopback: GET /dns-query?dns=...
// (a DNS message, base64url) is answered as application/dns-message with the A or AAAA records of the addresses
// that this machine's own resolver gives the name (the hosts file, then DNS), and NXDOMAIN when it gives none.
// The start command's -Ddorromex.doh=true and ChannelsTest point the app's resolvers at it.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

public final class DohResolverServer {
    public final HttpServer server;
    /** The questions answered so far. */
    public final AtomicInteger questions = new AtomicInteger();

    /** Starts the resolver on a free loopback port. */
    public DohResolverServer() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/dns-query", this::answer);
        this.server.start();
    }

    /** The query URL, as a DoH provider gives it. */
    public String url() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/dns-query";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        byte[] message = Base64.getUrlDecoder().decode(query.substring(query.indexOf("dns=") + 4).split("&")[0]);
        // The question's name, label by label, up to its closing zero; then its type and class.
        StringBuilder name = new StringBuilder();
        int end = 12;
        for (; message[end] != 0; end += (message[end] & 0xFF) + 1) {
            name.append(name.length() > 0 ? "." : "").append(new String(message, end + 1, message[end] & 0xFF, StandardCharsets.UTF_8));
        }
        this.questions.incrementAndGet();
        int type = (message[end + 1] & 0xFF) << 8 | (message[end + 2] & 0xFF);
        ByteArrayOutputStream answers = new ByteArrayOutputStream();
        int count = 0;
        boolean known = true;
        try {
            for (InetAddress address : InetAddress.getAllByName(name.toString())) {
                byte[] data = address.getAddress();
                if ((type == 1 && address instanceof Inet4Address) || (type == 28 && address instanceof Inet6Address)) {
                    // The name by a pointer to the question's, type, class IN, a TTL of 60 s, the address.
                    answers.write(new byte[] {(byte) 0xC0, 12, (byte) (type >> 8), (byte) type, 0, 1, 0, 0, 0, 60, 0, (byte) data.length});
                    answers.write(data);
                    count++;
                }
            }
        } catch (UnknownHostException e) {
            known = false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(message, 0, end + 5);
        byte[] reply = out.toByteArray();
        reply[2] = (byte) (0x80 | (message[2] & 0x79)); // a response, with the query's opcode and RD
        reply[3] = (byte) (0x80 | (known ? 0 : 3)); // recursion available; NOERROR or NXDOMAIN
        reply[4] = 0;
        reply[5] = 1;
        reply[6] = (byte) (count >> 8);
        reply[7] = (byte) count;
        reply[8] = reply[9] = reply[10] = reply[11] = 0;
        out.reset();
        out.write(reply);
        answers.writeTo(out);
        exchange.getResponseHeaders().set("Content-Type", "application/dns-message");
        exchange.sendResponseHeaders(200, out.size());
        out.writeTo(exchange.getResponseBody());
        exchange.close();
    }
}
