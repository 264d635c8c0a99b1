// Stands in for the media session library's controller callback binder interface
// (IMediaControllerCallback): what a session tells a controller across processes.
package unnamed;

import android.os.IInterface;
import android.support.v4.media.session.PlaybackStateCompat;

public interface MediaControllerCallback extends IInterface {
    void onPlaybackStateChanged(PlaybackStateCompat state);
}
