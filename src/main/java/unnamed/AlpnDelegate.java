/*
 * Contract for ALPN on an SSLSocket: callers can check support, offer a protocol list for a
 * hostname, and then read back the negotiated protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface AlpnDelegate {

    boolean isAlpnSupported(SSLSocket socket);

    boolean isAvailable();

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    void configureProtocols(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}
