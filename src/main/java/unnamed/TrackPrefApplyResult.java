/*
 * A value holder for the picked audio and subtitle formats, either of which may be null, plus
 * flags for whether audio and text tracks existed. Equality, hashing and the text form cover all
 * four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackPrefApplyResult {

    public final Format2 pickedAudio;
    public final Format2 pickedSubtitle;
    public final boolean hadAudioTracks;
    public final boolean hadTextTracks;

    public TrackPrefApplyResult(Format2 pickedAudio, Format2 pickedSubtitle, boolean hadAudioTracks, boolean hadTextTracks) {
        this.pickedAudio = pickedAudio;
        this.pickedSubtitle = pickedSubtitle;
        this.hadAudioTracks = hadAudioTracks;
        this.hadTextTracks = hadTextTracks;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackPrefApplyResult)) {
            return false;
        }
        TrackPrefApplyResult that = (TrackPrefApplyResult) other;
        // Intrinsics.areEqual is null-safe, so two null picks compare equal.
        if (!Intrinsics.areEqual(this.pickedAudio, that.pickedAudio)) return false;
        if (!Intrinsics.areEqual(this.pickedSubtitle, that.pickedSubtitle)) return false;
        return this.hadAudioTracks == that.hadAudioTracks && this.hadTextTracks == that.hadTextTracks;
    }

    public final int hashCode() {
        int audioHash;
        // A null format hashes as 0, in line with equals treating two nulls as equal.
        if (this.pickedAudio == null) {
            audioHash = 0;
        } else {
            audioHash = this.pickedAudio.hashCode();
        }

        int subtitleHash = 0;
        if (this.pickedSubtitle != null) {
            subtitleHash = this.pickedSubtitle.hashCode();
        }

        // The format hashes are combined as audio * 31 + subtitle and multiplied by 31,
        // Logs.hashBoolean then mixes in hadAudioTracks, and hadTextTracks' hash is added last;
        // with both formats null, the first argument is 0.
        return Logs.hashBoolean((subtitleHash + (audioHash * 31)) * 31, 31, this.hadAudioTracks)
                + Boolean.hashCode(this.hadTextTracks);
    }

    public final String toString() {
        return "TrackPrefApplyResult(pickedAudio=" + this.pickedAudio
                + ", pickedSubtitle=" + this.pickedSubtitle
                + ", hadAudioTracks=" + this.hadAudioTracks
                + ", hadTextTracks=" + this.hadTextTracks
                + ")";
    }
}
