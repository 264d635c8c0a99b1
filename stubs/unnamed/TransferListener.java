// Stands in for the media engine's listener that a data source tells of the bytes it moves; the
// sources here only hand it on to their upstream.
package unnamed;

public interface TransferListener {
}
