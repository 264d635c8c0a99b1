/*
 * Moves audio focus changes onto another thread. Each callback becomes a FocusChangeTask built
 * from the focus code and this object. The task is posted through ArrayUtils.post to a Handler
 * created on the Looper of the Handler passed in.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class HandlerAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final Handler handler;
    public final AudioManager.OnAudioFocusChangeListener listener;

    public HandlerAudioFocusListener(AudioManager.OnAudioFocusChangeListener onAudioFocusHandler, Handler looper) {
        this.listener = onAudioFocusHandler;
        Looper myLooper = looper.getLooper();
        Handler handler = new Handler(myLooper, null);
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        FocusChangeTask change = new FocusChangeTask(focusChange, 0, this) ;
        ArrayUtils.post(handler, change);
    }

}
