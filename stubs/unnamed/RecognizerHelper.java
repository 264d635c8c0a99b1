// Stands in for the speech-to-text plugin's helper: it holds the context, the recognizer intent last
// built for it, and writes its debug lines to the log.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class RecognizerHelper {
    public Context context;
    public Intent intent;

    public RecognizerHelper(Context context) {
        this.context = context;
    }

    public final void log(String message) {
        Log.d("SpeechToText", message);
    }
}
