// Stands in for a library object that counts its changes; SequenceId takes a snapshot of the count.
package unnamed;

public final class SequenceSource {
    public long sequence;
}
