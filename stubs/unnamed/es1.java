// Stand-in for the preference library's summary provider under its short name.
package unnamed;

import androidx.preference.Preference;

public interface es1 {
    CharSequence a(Preference preference);
}
