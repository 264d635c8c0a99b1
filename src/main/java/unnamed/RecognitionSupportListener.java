/*
 * Receives the result of a recognition-support check. On success, the on-device language list goes
 * to a new LanguageListHandler bound to the callback and the controller's debug setting. On error,
 * the code is logged through the controller. Either way, the SpeechRecognizer in recognizerHolder
 * is destroyed if present.
 */
package unnamed;

import android.speech.RecognitionSupport;
import android.speech.RecognitionSupportCallback;
import android.speech.SpeechRecognizer;

public final class RecognitionSupportListener implements RecognitionSupportCallback {
    public final LanguageResultSink callback;
    public final SpeechController controller;
    public final StateHolder recognizerHolder;

    public RecognitionSupportListener(LanguageResultSink callback, SpeechController controller, StateHolder recognizerHolder) {
        this.callback = callback;
        this.controller = controller;
        this.recognizerHolder = recognizerHolder;
    }

    public final void onError(int errorCode) {
        StringBuilder message = new StringBuilder("error from checkRecognitionSupport: ");
        message.append(errorCode);
        this.controller.log(message.toString());
        // The holder is read when the callback fires, and a null value is skipped.
        Object recognizer = this.recognizerHolder.value;
        if(((SpeechRecognizer)recognizer) != null) {
            ((SpeechRecognizer)recognizer).destroy();
        }
    }

    public final void onSupportResult(RecognitionSupport recognitionSupport) {
        // Only on-device languages are forwarded; other support data is dropped.
        new LanguageListHandler(this.callback, this.controller.debug).handle(recognitionSupport.getSupportedOnDeviceLanguages());
        Object recognizer = this.recognizerHolder.value;
        if(((SpeechRecognizer)recognizer) != null) {
            ((SpeechRecognizer)recognizer).destroy();
        }
    }
}
