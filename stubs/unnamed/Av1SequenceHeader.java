// Stands in for the media engine's parsed AV1 sequence header: the flags a frame header read needs.
package unnamed;

public final class Av1SequenceHeader {
    public boolean reducedStillPictureHeader;
    public boolean decoderModelInfoPresent;
    public boolean screenContentToolsSelectable;
    public boolean integerMvSelectable;
    public boolean frameIdNumbersPresent;
    public int orderHintBits;
}
