// Stands in for the media library's cue group: a holds the cues to show.
package unnamed;

import java.util.List;

public final class tw {
    public final List a;

    public tw(List cues) {
        this.a = cues;
    }
}
