// Stands in for the speech-to-text plugin's reply to a "locales" call: the Flutter method-channel
// result that the supported languages are sent to.
package unnamed;

public interface LanguageResultSink extends MethodChannelResult2 {
}
