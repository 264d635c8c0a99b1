// Stands in for the media engine's queue of timing samples that a TimingInfo keeps; the JDK's
// ArrayDeque does the work.
package unnamed;

import java.util.ArrayDeque;

public final class TimingQueue extends ArrayDeque<Object> {
}
