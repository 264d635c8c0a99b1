// Stand-in for the media library's language list normalisation (library internal): lower-case
// BCP 47 tags, nulls dropped.
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageLists {
    public static FrozenArrayList normalized(String[] languages) {
        ArrayList codes = new ArrayList();
        for (String language : languages) {
            if (language != null) {
                codes.add(language.replace('_', '-').toLowerCase(Locale.ROOT));
            }
        }
        return FrozenList.copyOf(codes);
    }
}
