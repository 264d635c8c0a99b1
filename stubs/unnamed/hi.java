// Stands in for the Flutter embedding's binary messenger: j sends a message on a channel (the reply
// goes to reply when given); n and s set or clear the handler of a channel, n with a task queue.
package unnamed;

import java.nio.ByteBuffer;

public interface hi {
    void j(String channel, ByteBuffer message, ih reply);

    void n(String channel, w90 handler, h6 taskQueue);

    void s(String channel, w90 handler);
}
