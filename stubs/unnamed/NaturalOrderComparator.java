package unnamed;

import java.util.Comparator;

/**
 * Stand-in for the collections library's natural-order comparator of strings.
 */
public final class NaturalOrderComparator implements Comparator<String> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
