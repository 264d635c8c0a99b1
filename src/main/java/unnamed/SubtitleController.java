package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's subtitle settings (text size and the like), kept in their own preferences file. */
public final class SubtitleController {
    public final SharedPreferences prefs;

    public SubtitleController(Context context) {
        this.prefs = context.getSharedPreferences("subtitle_settings", Context.MODE_PRIVATE);
    }
}
