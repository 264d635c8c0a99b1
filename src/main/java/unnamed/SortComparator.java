/*
 * One Comparator class covers many orderings: kind chooses the branch in compare, and each branch
 * casts both arguments to the type it expects. The three shared instances use kinds 0, 1 and 2,
 * which all compare MediaRoute titles ignoring case. The NativePlayerActivity constructor fixes
 * kind 12 and does not keep the activity. Kinds without a case, such as 23 and up or negative
 * values, fall to the default rank comparison.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SortComparator implements Comparator {

    public static final SortComparator byTitle = new SortComparator(0);
    public static final SortComparator byTitleAlt = new SortComparator(2);
    public static final SortComparator byTitleIgnoreCase = new SortComparator(1);
    /**
     * A value from 0 to 22 picks a case in compare; any other value uses the default branch.
     */
    public final int kind;

    public SortComparator(NativePlayerActivity activity) {
        this.kind = 12;
    }

    @Override
    public final int compare(Object a, Object b) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 0: {
                MediaRoute mediaRoute0 = (MediaRoute) a;
                MediaRoute mediaRoute1 = (MediaRoute) b;
                return mediaRoute0.title.compareToIgnoreCase(mediaRoute1.title);

            }
            case 1: {
                MediaRoute mediaRoute2 = (MediaRoute) a;
                MediaRoute mediaRoute3 = (MediaRoute) b;
                return mediaRoute2.title.compareToIgnoreCase(mediaRoute3.title);

            }
            case 2: {
                MediaRoute mediaRoute4 = (MediaRoute) a;
                MediaRoute mediaRoute5 = (MediaRoute) b;
                return mediaRoute4.title.compareToIgnoreCase(mediaRoute5.title);

            }
            case 3: {
                String s = (String) a;
                String s1 = (String) b;
                s.getClass();
                s1.getClass();
                // Первые четыре символа не сравниваются.
                int l = Math.min(s.length(), s1.length());
                // The first differing character from index 4 onward decides; if none differs, the
                // shorter string sorts first. Example: "abcdX1" and "wxyzX2" differ at index 5,
                // where '1' < '2' gives -1, even though their first four characters differ.
                for (int s2 = 4; s2 < l; s2++) {
                    char ch0 = s.charAt(s2);
                    char ch1 = s1.charAt(s2);
                    if (ch0 == ch1) {

                    } else if (Intrinsics.compare(ch0, ch1) >= 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                int l1 = s.length();
                int l2 = s1.length();
                return l1 == l2 ? 0 : (l1 < l2 ? -1 : 1);

            }
            case 4: {
                // Subtracting a from b puts the larger volume first.
                return ((ColorBox) b).volume() - ((ColorBox) a).volume();

            }
            case 5: {
                // optInt yields 0 for a missing or non-numeric "episode", so such entries sort
                // before episode 1; kind 6 is the same ordering.
                return Integer.valueOf(((JSONObject) a).optInt("episode")).compareTo(((JSONObject) b).optInt("episode"));

            }
            case 6: {
                return Integer.valueOf(((JSONObject) a).optInt("episode")).compareTo(((JSONObject) b).optInt("episode"));

            }
            case 7: {
                ListItemState left = (ListItemState) a;
                ListItemState right = (ListItemState) b;
                RecyclerView leftList = left.recyclerView;
                RecyclerView rightList = right.recyclerView;
                // Rows with a RecyclerView come before those without, then focused before
                // unfocused, then higher rank first, then lower position first; 0 only when all
                // four match.
                int leftDetached = leftList == null ? 1 : 0;
                int rightDetached = rightList == null ? 1 : 0;
                if (leftDetached != rightDetached) {
                    if (leftList != null) {
                        return -1;
                    }
                    return 1;
                } else if (left.focused != right.focused) {
                    boolean focused = left.focused;
                    if (focused) {
                        return -1;
                    }
                    return 1;
                } else {
                    int i5 = right.rank - left.rank;
                    if (i5 != 0) {
                        return i5;
                    }
                    int i6 = left.position - right.position;
                    if (i6 != 0) {
                        return i6;
                    }
                    return 0;
                }

            }
            case 8: {
                return ((Comparable) a).compareTo(b);
            }
            case 9: {
                // Longer strings sort first.
                return Integer.valueOf(((String) b).length()).compareTo(((String) a).length());

            }
            case 10: {
                // Descending by the height parsed from the label; kind 11 is the ascending form.
                return ((Comparable) Integer.valueOf(Preconditions.parseHeight(((QualityVariant) b).label))).compareTo(Integer.valueOf(Preconditions.parseHeight(((QualityVariant) a).label)));

            }
            case 11: {
                return ((Comparable) Integer.valueOf(Preconditions.parseHeight(((QualityVariant) a).label))).compareTo(Integer.valueOf(Preconditions.parseHeight(((QualityVariant) b).label)));

            }
            case 12: {
                // Ascending by the activity's quality rank, compared as doubles.
                return ((Comparable) Double.valueOf(NativePlayerActivity.getQualityRank(((QualityVariant2) a).quality))).compareTo(Double.valueOf(NativePlayerActivity.getQualityRank(((QualityVariant2) b).quality)));

            }
            case 13: {
                // Higher priority sorts first.
                return Integer.valueOf(((SubtitleFile) b).priority).compareTo(((SubtitleFile) a).priority);

            }
            case 14: {
                // false sorts before true, so addresses that are not Inet6Address come before IPv6
                // ones; kind 17 is identical.
                return Boolean.valueOf((InetAddress) a instanceof Inet6Address).compareTo((InetAddress) b instanceof Inet6Address);

            }
            case 15: {
                // Ascending integer key, with compareValues placing a null key before any value;
                // kind 16 is identical.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());

            }
            case 16: {
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());

            }
            case 17: {
                return Boolean.valueOf((InetAddress) a instanceof Inet6Address).compareTo((InetAddress) b instanceof Inet6Address);

            }
            case 18: {
                return ComparisonsKt.compareValues(((RankedItem) a).rank, ((RankedItem) b).rank);

            }
            case 19: {
                return ComparisonsKt.compareValues(((RankedEntry) a).rank, ((RankedEntry) b).rank);

            }
            case 20: {
                // Oldest modification time first; lastModified gives 0 for a file that does not
                // exist, which places it first.
                return Long.valueOf(((File) a).lastModified()).compareTo(((File) b).lastModified());

            }
            case 21: {
                // z is always true here, so this compares "a has no categoryOrder" with "b has no
                // categoryOrder": entries with a categoryOrder sort before those without.
                return Boolean.valueOf(((ChannelGroupAccumulator) a).categoryOrder == null).compareTo(((ChannelGroupAccumulator) b).categoryOrder != null ? false : z);

            }
            case 22: {
                // Earliest start time first.
                return Long.valueOf(((ZappingProgram) a).startMs).compareTo(((ZappingProgram) b).startMs);

            }
            default: {
                // Ascending by rank, with a null rank first.
                return ComparisonsKt.compareValues(((SortableItem) a).rank, ((SortableItem) b).rank);

            }
        }
    }

    public SortComparator(int kind) {
        this.kind = kind;
    }
}
