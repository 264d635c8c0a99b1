/*
 * Strips leading and trailing affixes from a string, matching case-insensitively as the existing
 * comment notes. After an initial trim it loops. In each pass it removes the first listed prefix
 * that matches and re-trims. Only when no prefix matches does it try the suffix list in the same
 * way. The lists are read on every call and never changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AffixStripper {
    /**
     * Checked in list order on each pass; the first match wins, so an earlier, shorter entry
     * shadows a longer one that shares its start.
     */
    public final List prefixes;
    public final List suffixes;

    public AffixStripper(List prefixes, List suffixes) {
        this.prefixes = prefixes;
        this.suffixes = suffixes;
    }

    // Repeatedly removes any matching prefix or suffix (case-insensitive); falls back to the input if nothing remains.
    public String stripAffixes(String s) {
        String result = StringsExt.trim(s).toString();
        while (true) {
            String prefix = null;
            Iterator prefixIterator = prefixes.iterator();
            while (prefixIterator.hasNext()) {
                String candidate = (String) prefixIterator.next();
                if (StringsMatch.startsWith(result, candidate, true)) {
                    prefix = candidate;
                    break;
                }
            }
            // Prefixes take priority: suffixes are tried only once no prefix matches.
            if (prefix == null) {
                String suffix = null;
                Iterator suffixIterator = suffixes.iterator();
                while (suffixIterator.hasNext()) {
                    String candidate = (String) suffixIterator.next();
                    if (StringsMatch.endsWith(result, candidate, true)) {
                        suffix = candidate;
                        break;
                    }
                }
                if (suffix != null) {
                    // Example with prefixes ["the "] and suffixes [" hd"]: " The Movie HD " trims
                    // to "The Movie HD", loses the prefix to give "Movie HD", then loses the
                    // suffix to give "Movie".
                    result = StringsExt.trim(result.substring(0, result.length() - suffix.length())).toString();
                    continue;
                }
                // If stripping consumed everything (input "HD" with suffix "hd"), the original
                // untrimmed input is returned instead of an empty string.
                if (result.length() == 0) {
                    return s;
                }
                return result;
            }
            result = StringsExt.trim(result.substring(prefix.length())).toString();
        }
    }
}
