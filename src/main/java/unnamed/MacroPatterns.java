package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Macros of catch-up URL templates: "{name}" or "${name}", where name may carry a ":format" suffix.
 * Date formats spell the UTC fields of a time in milliseconds with the letters Y (year), m (month),
 * d (day), H (hour), M (minute) and S (second); every other character is kept.
 */
public final class MacroPatterns {
    public static final TokenPattern tokenizer = new TokenPattern("\\$\\{([^{}]+)\\}|\\{([^{}]+)\\}");

    private MacroPatterns() {
    }

    public static String formatValue(String format, Long timeMs) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(timeMs.longValue());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            switch (c) {
                case 'Y' -> out.append(String.format(Locale.ROOT, "%04d", calendar.get(Calendar.YEAR)));
                case 'm' -> out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.MONTH) + 1));
                case 'd' -> out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
                case 'H' -> out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.HOUR_OF_DAY)));
                case 'M' -> out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.MINUTE)));
                case 'S' -> out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.SECOND)));
                default -> out.append(c);
            }
        }
        return out.toString();
    }
}
