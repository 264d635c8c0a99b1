// Stand-in for the media library's country code normalisation (library internal): upper case,
// independent of the device locale.
package unnamed;

import java.util.Locale;

public final class CountryCodes {
    public static String normalize(String country) {
        return country.toUpperCase(Locale.US);
    }
}
