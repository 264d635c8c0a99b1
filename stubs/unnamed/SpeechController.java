// Stands in for the speech-to-text plugin's Android side: its debug switch and its log.
package unnamed;

import android.util.Log;

public final class SpeechController {
    public boolean debug;

    public final void log(String message) {
        if (this.debug) {
            Log.d("SpeechToTextPlugin", message);
        }
    }
}
