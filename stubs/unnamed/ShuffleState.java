// Stands in for the media library's shuffle order: a permutation of playlist indices.
package unnamed;

import java.util.Random;

public final class ShuffleState {
    public final int[] shuffled;
    public final Random random;

    public ShuffleState(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
    }
}
