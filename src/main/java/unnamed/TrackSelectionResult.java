package unnamed;

/** What applying saved track preferences picked, and which track types were present. */
public final class TrackSelectionResult {
    public final FirstValue pickedAudio;
    public final FirstValue pickedSubtitle;
    public final boolean hadAudioTracks;
    public final boolean hadTextTracks;

    public TrackSelectionResult(FirstValue pickedAudio, FirstValue pickedSubtitle, boolean hadAudioTracks, boolean hadTextTracks) {
        this.pickedAudio = pickedAudio;
        this.pickedSubtitle = pickedSubtitle;
        this.hadAudioTracks = hadAudioTracks;
        this.hadTextTracks = hadTextTracks;
    }
}
