// Stands in for the speech-to-text plugin's language check: turns the recognizer's language tags
// ("en-US") into the "locale id:display name" entries the Dart side lists ("en_US:English (United
// States)") and sends them as the call's reply.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageListHandler {
    public final LanguageResultSink result;
    public final boolean debug;

    public LanguageListHandler(LanguageResultSink result, boolean debug) {
        this.result = result;
        this.debug = debug;
    }

    public final void handle(List<String> languageTags) {
        ArrayList<String> entries = new ArrayList<>();
        for (String tag : languageTags) {
            Locale locale = Locale.forLanguageTag(tag);
            entries.add(tag.replace('-', '_') + ":" + locale.getDisplayName());
        }
        if (this.debug) {
            Log.d("SpeechToTextPlugin", "supported languages: " + entries);
        }
        this.result.success(entries);
    }
}
