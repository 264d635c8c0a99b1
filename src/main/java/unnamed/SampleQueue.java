// Times (ms) of recent rebuffers that the bandwidth estimator keeps.
package unnamed;

import java.util.ArrayDeque;

public final class SampleQueue extends ArrayDeque<Long> {
}
