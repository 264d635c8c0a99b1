// Stands in for the media library's cue encoder: a sample's cues and their duration as bytes (the
// duration, the cue count, then each cue's text).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class Encoder {
    public static byte[] encode(List cues, long durationUs) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (Object cue : cues) {
                CharSequence text = cue instanceof CueData ? ((CueData) cue).text : String.valueOf(cue);
                out.writeUTF(text == null ? "" : text.toString());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
