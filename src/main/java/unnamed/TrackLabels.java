package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Reads track labels and languages: keywords of a title, forced markers, two-letter codes. */
public final class TrackLabels {
    public static final Map languageIso3ToIso2 = new HashMap();

    static {
        for (String code : Locale.getISOLanguages()) {
            try {
                languageIso3ToIso2.put(new Locale(code).getISO3Language(), code);
            } catch (RuntimeException ignored) {
                // A language without a three-letter code is left out.
            }
        }
        // Bibliographic codes that differ from the terminology ones.
        String[][] bibliographic = {{"fre", "fr"}, {"ger", "de"}, {"dut", "nl"}, {"gre", "el"}, {"chi", "zh"},
                {"cze", "cs"}, {"per", "fa"}, {"rum", "ro"}, {"slo", "sk"}, {"alb", "sq"}, {"arm", "hy"},
                {"baq", "eu"}, {"bur", "my"}, {"geo", "ka"}, {"ice", "is"}, {"mac", "mk"}, {"mao", "mi"},
                {"may", "ms"}, {"tib", "bo"}, {"wel", "cy"}};
        for (String[] pair : bibliographic) {
            languageIso3ToIso2.put(pair[0], pair[1]);
        }
    }

    /** The lower-case words of a label; nothing for a missing label. */
    public static List extractKeywords(String label) {
        ArrayList words = new ArrayList();
        if (label == null) {
            return words;
        }
        for (String word : label.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    public static boolean hasForcedKeyword(List keywords) {
        for (Object word : keywords) {
            switch ((String) word) {
                case "forced":
                case "forcé":
                case "forces":
                case "forcés":
                case "forzados":
                case "forzati":
                case "erzwungen":
                    return true;
                default:
            }
        }
        return false;
    }

    /** The two-letter code of a language tag; null for a missing or undetermined language. */
    public static String normalizeLanguageCode(String language) {
        if (language == null) {
            return null;
        }
        String base = language.trim().toLowerCase(Locale.ROOT).split("[-_]")[0];
        if (base.isEmpty() || base.equals("und") || base.equals("zxx") || base.equals("mul")) {
            return null;
        }
        if (base.length() == 3) {
            String twoLetter = (String) languageIso3ToIso2.get(base);
            return twoLetter != null ? twoLetter : base;
        }
        return base;
    }
}
