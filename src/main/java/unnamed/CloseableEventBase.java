/*
 * Abstract event base that can be closed; its static block forces EventBase's static
 * initialization first.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableEventBase extends EventBase implements Closeable, AutoCloseable {

    static {
        EventBase.instance.getClass();
    }
}
