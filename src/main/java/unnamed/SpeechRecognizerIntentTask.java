/*
 * Builds a speech-recognition request intent from the captured options and stores it in
 * helper.intent, logging each step through the helper. Running it only prepares the intent;
 * nothing here starts recognition.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

public final class SpeechRecognizerIntentTask implements Runnable {
    public final RecognizerHelper helper;
    public final RecognizerMode mode;
    public final boolean partialResults;
    public final String languageTag;
    public final boolean preferOffline;
    public final Integer silenceLengthMillis;

    public SpeechRecognizerIntentTask(RecognizerHelper helper, RecognizerMode mode, boolean partialResults, String languageTag, boolean preferOffline, Integer silenceLengthMillis) {
        this.helper = helper;
        this.mode = mode;
        this.partialResults = partialResults;
        this.languageTag = languageTag;
        this.preferOffline = preferOffline;
        this.silenceLengthMillis = silenceLengthMillis;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        RecognizerHelper helper = this.helper;
        helper.log("In RecognizerIntent apply");
        // Search mode requests the web-search language model, and every other mode uses free-form.
        if (this.mode == RecognizerMode.search) {
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
        } else {
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        }
        helper.log("put model");
        Context context = helper.context;
        // Without a context, the calling package extra is simply left out.
        if (context != null) {
            intent.putExtra("calling_package", context.getApplicationInfo().packageName);
        }
        helper.log("put package");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", this.partialResults);
        helper.log("put partial");
        String str = this.languageTag;
        // languageTag must be non-null. It is added only when it differs from the device default:
        // for example, "fr-FR" on an "en-US" device is sent, while "en-US" is left to the
        // recognizer's default.
        if (!str.equals(Locale.getDefault().toLanguageTag())) {
            intent.putExtra("android.speech.extra.LANGUAGE", str);
            helper.log("put languageTag");
        }
        if (this.preferOffline) {
            intent.putExtra("android.speech.extra.PREFER_OFFLINE", true);
        }
        intent.putExtra("android.speech.extra.MAX_RESULTS", 10);
        Integer num = this.silenceLengthMillis;
        // A null silence length leaves the recognizer's own end-of-speech timing unchanged.
        if (num != null) {
            intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", num.intValue());
        }
        helper.intent = intent;
    }
}
