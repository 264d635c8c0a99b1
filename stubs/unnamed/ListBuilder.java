// Stands in for the media library's language list helper: normalized codes, empty ones dropped.
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public final class ListBuilder {
    public static FrozenArrayList normalizeLanguageCodes(String[] codes) {
        ArrayList normalized = new ArrayList();
        for (String code : codes) {
            if (code != null && !code.isEmpty()) {
                normalized.add(Locale.forLanguageTag(code.replace('_', '-')).toLanguageTag().toLowerCase(Locale.ROOT));
            }
        }
        return new FrozenArrayList(normalized.toArray());
    }
}
