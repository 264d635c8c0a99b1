/*
 * Normalizes track metadata for matching. Language tags are reduced to a lowercase primary subtag,
 * and known three-letter codes are turned into the two-letter form. Titles are folded to lowercase
 * unaccented text and split into deduplicated keywords. hasForcedKeyword works on the lists that
 * extractKeywords produces, so the same tokenizing rules decide whether a title counts as forced.
 * All state is held in static tables built once at class load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;

public abstract class LanguageUtils {

    /**
     * Both three-letter variants of a language map to the same code; for example, "ger" and "deu"
     * both give "de". The table is consulted only for codes that are exactly three characters
     * after the region part is cut off.
     */
    public static final Map languageIso3ToIso2 = AttributeMap.mapOf(
            new AttributePair("eng", "en"),
            new AttributePair("fre", "fr"),
            new AttributePair("fra", "fr"),
            new AttributePair("spa", "es"),
            new AttributePair("ger", "de"),
            new AttributePair("deu", "de"),
            new AttributePair("ita", "it"),
            new AttributePair("por", "pt"),
            new AttributePair("rus", "ru"),
            new AttributePair("jpn", "ja"),
            new AttributePair("kor", "ko"),
            new AttributePair("chi", "zh"),
            new AttributePair("zho", "zh"),
            new AttributePair("ara", "ar"),
            new AttributePair("dut", "nl"),
            new AttributePair("nld", "nl"),
            new AttributePair("pol", "pl"),
            new AttributePair("tur", "tr"),
            new AttributePair("swe", "sv"),
            new AttributePair("dan", "da"),
            new AttributePair("nor", "no"),
            new AttributePair("nob", "no"),
            new AttributePair("nno", "no"),
            new AttributePair("fin", "fi"),
            new AttributePair("cze", "cs"),
            new AttributePair("ces", "cs"),
            new AttributePair("gre", "el"),
            new AttributePair("ell", "el"),
            new AttributePair("heb", "he"),
            new AttributePair("hin", "hi"),
            new AttributePair("tha", "th"),
            new AttributePair("vie", "vi"),
            new AttributePair("ind", "id"),
            new AttributePair("ron", "ro"),
            new AttributePair("rum", "ro"),
            new AttributePair("hun", "hu"),
            new AttributePair("ukr", "uk"),
            new AttributePair("bul", "bg"),
            new AttributePair("cat", "ca")
    );

    /**
     * Matched against whole tokens only. "unforced" tokenizes as a single token "unforced", so it
     * does not count as forced.
     */
    public static final Set forcedKeywords = SetUtils.setOf(new String[]{"forced", "force", "forces"});

    /**
     * Matches runs of ASCII letters and digits with an optional dotted number suffix, so "5.1"
     * stays one token. Any other character splits tokens, including letters the accent table
     * leaves unmapped.
     */
    public static final RegexTokenizer tokenPattern = new RegexTokenizer("[a-z0-9]+(?:\\.[0-9]+)?");

    /**
     * Generic words that are dropped from keywords, so they never drive a match.
     */
    public static final Set stopWords = SetUtils.setOf(new String[]{
            "audio", "subtitle", "subtitles", "sub", "subs",
            "track", "language", "lang", "default", "auto", "the", "and", "for", "of"
    });

    /**
     * Only lowercase forms are listed because titles are lowercased before lookup. Uppercase
     * accented letters become lowercase first and are then folded too.
     */
    public static final Map accentToBaseChar = AttributeMap.mapOf(
            new AttributePair('\u00e0', 'a'), new AttributePair('\u00e1', 'a'),
            new AttributePair('\u00e2', 'a'), new AttributePair('\u00e4', 'a'),
            new AttributePair('\u00e3', 'a'), new AttributePair('\u00e5', 'a'),
            new AttributePair('\u00e7', 'c'),
            new AttributePair('\u00e8', 'e'), new AttributePair('\u00e9', 'e'),
            new AttributePair('\u00ea', 'e'), new AttributePair('\u00eb', 'e'),
            new AttributePair('\u00ec', 'i'), new AttributePair('\u00ed', 'i'),
            new AttributePair('\u00ee', 'i'), new AttributePair('\u00ef', 'i'),
            new AttributePair('\u00f2', 'o'), new AttributePair('\u00f3', 'o'),
            new AttributePair('\u00f4', 'o'), new AttributePair('\u00f6', 'o'),
            new AttributePair('\u00f5', 'o'),
            new AttributePair('\u00f9', 'u'), new AttributePair('\u00fa', 'u'),
            new AttributePair('\u00fb', 'u'), new AttributePair('\u00fc', 'u'),
            new AttributePair('\u00f1', 'n'),
            new AttributePair('\u00fd', 'y'), new AttributePair('\u00ff', 'y')
    );

    /**
     * Returns keywords in first-seen order without duplicates; a null or empty title gives an
     * empty list. For example, "Audio 5.1 Español" folds to "audio 5.1 espanol" and yields ["5.1",
     * "espanol"], because "audio" is a stop word.
     */
    public static final List extractKeywords(String title) {
        if (title == null || title.length() == 0) {
            return EmptyList.INSTANCE;
        }
        String lowerCase = title.toLowerCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder(lowerCase.length());
        int length = lowerCase.length();
        for (int i = 0; i < length; i++) {
            char charAt = lowerCase.charAt(i);
            Character ch = (Character) accentToBaseChar.get(charAt);
            if (ch != null) {
                charAt = ch.charValue();
            }
            sb.append(charAt);
        }
        String normalized = sb.toString();
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        MatchSequence matches = RegexTokenizer.findAll(tokenPattern, normalized);
        MatchIterator it = new MatchIterator(matches);
        while (it.hasNext()) {
            String value = ((MatcherMatch) ((RegexMatch) it.next())).matcher.group();
            // The set is checked last, so only tokens that pass the length and stop-word tests are
            // recorded. add returns false for a repeat, which drops that token.
            if (value.length() >= 2 && !stopWords.contains(value) && hashSet.add(value)) {
                arrayList.add(value);
            }
        }
        return arrayList;
    }

    /**
     * Returns null for null, blank or non-specific codes. Otherwise it keeps the part before the
     * first "-" or "_" and maps known three-letter codes: "POR_br" gives "por" and then "pt",
     * while an unknown "tam" is returned unchanged.
     */
    public static final String normalizeLanguageCode(String lang) {
        if (lang == null) {
            return null;
        }
        String code = StringUtils.trim(lang).toString().toLowerCase(Locale.ROOT);
        if (code.length() == 0) {
            return null;
        }
        // "mul", "und" and "undetermined" name no specific language
        if (code.equals("mul") || code.equals("und") || code.equals("undetermined")) {
            return null;
        }
        int separator = StringUtils.indexOfAny(code, new char[]{'-', '_'}, 0, false);
        if (separator >= 0) {
            code = code.substring(0, separator);
        }
        if (code.length() == 3) {
            String iso2 = (String) languageIso3ToIso2.get(code);
            if (iso2 != null) {
                return iso2;
            }
        }
        return code;
    }

    /**
     * Expects a non-null list such as extractKeywords returns. Returns true as soon as any element
     * is one of forcedKeywords.
     */
    public static final boolean hasForcedKeyword(List keywords) {
        if (keywords.isEmpty()) {
            return false;
        }
        Iterator it = keywords.iterator();
        while (it.hasNext()) {
            if (forcedKeywords.contains((String) it.next())) {
                return true;
            }
        }
        return false;
    }
}
