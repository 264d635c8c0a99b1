/*
 * An immutable chapter entry with start and end times in ms, a hidden flag and an optional title.
 * -9223372036854775807L marks a time as unset. The constructor checks that start is not after end
 * when both times are set. equals, hashCode and toString all read the same four fields.
 */
package unnamed;

import java.util.Objects;

public final class Chapter implements Entry {
    public final long endTimeMs;
    public final boolean hidden;
    public final long startTimeMs;
    public final Title title;

    public Chapter(long j, long j2, boolean z, Title title) {
        boolean z2 = true;
        // The ordering check applies only when both times are set. For example, start 5000 and end
        // 3000 give false, start 3000 and end 3000 pass, and an unset end always passes.
        if (j != -9223372036854775807L && j2 != -9223372036854775807L && j > j2) {
            z2 = false;
        }
        s33.i(z2);
        this.startTimeMs = j;
        this.endTimeMs = j2;
        this.hidden = z;
        this.title = title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Chapter.class != obj.getClass()) {
            return false;
        }
        Chapter chapter = (Chapter) obj;
        // title is compared null-safely. The times and flag are compared exactly.
        return this.startTimeMs == chapter.startTimeMs && this.endTimeMs == chapter.endTimeMs && this.hidden == chapter.hidden && Objects.equals(this.title, chapter.title);
    }

    public final int hashCode() {
        Title title = this.title;
        // Standard 31-multiplier mix seeded with 527, folding in start, end, hidden and then
        // title, where a null title adds 0. It must stay in step with equals.
        return (title != null ? title.hashCode() : 0) + ((((MediaTypes.hash(this.endTimeMs) + ((MediaTypes.hash(this.startTimeMs) + 527) * 31)) * 31) + (this.hidden ? 1 : 0)) * 31);
    }

    public final String toString() {
        String valueOf;
        String str;
        StringBuilder sb = new StringBuilder("Chapter: startTimeMs=");
        long j = this.startTimeMs;
        // An unset start prints "UNSET", while an unset end is left out entirely. For example,
        // start 0 with no end, flag or title gives "Chapter: startTimeMs=0".
        if (j == -9223372036854775807L) {
            valueOf = "UNSET";
        } else {
            valueOf = String.valueOf(j);
        }
        StringBuilder append = sb.append(valueOf);
        long j2 = this.endTimeMs;
        if (j2 == -9223372036854775807L) {
            str = "";
        } else {
            str = ", endTimeMs=" + j2;
        }
        StringBuilder append2 = append.append(str);
        StringBuilder append3 = append2.append(this.hidden ? ", hidden" : "");
        Title title = this.title;
        return append3.append(title != null ? ", title=".concat(title.toString()) : "").toString();
    }
}
