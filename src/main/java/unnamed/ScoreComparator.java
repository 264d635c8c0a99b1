/*
 * Orders elements by descending score from IntMapper. Example: scores 3 and 7 give compare = 7 - 3
 * = 4, so the first element sorts after the second.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public final IntMapper scorer;

    public ScoreComparator(IntMapper intMapper) {
        this.scorer = intMapper;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        IntMapper intMapper = this.scorer;
        return intMapper.toInt(obj2) - intMapper.toInt(obj);
    }
}
