// Stands in for the media session library's controller callback (MediaControllerCompat.Callback),
// which the app hands in: dispatch(what, value, extras) posts one session event to it (1 session
// event, 2 playback state, 9 repeat mode, 11 captioning, 12 shuffle mode, 13 session ready).
// invoke() is the library callback run when an observer is registered again.
package unnamed;

import android.os.Bundle;

public interface SessionCallback {
    void invoke();

    void dispatch(int what, Object value, Bundle extras);
}
