// Stands in for the media router's session info handed to route callbacks; cast finds no device, so
// none is ever sent.
package unnamed;

public final class SessionInfo {
}
