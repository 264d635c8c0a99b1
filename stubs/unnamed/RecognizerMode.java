// Stands in for the speech-to-text plugin's listen mode: search asks the recognizer for the
// web-search language model, dictation for free-form speech.
package unnamed;

public enum RecognizerMode {
    dictation,
    search
}
