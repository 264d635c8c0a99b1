// Stands in for the media library's posted audio-focus callback: hands the change to the wrapped listener.
package unnamed;

public final class FocusChangeTask implements Runnable {
    public final int focusChange;
    public final int kind;
    public final HandlerAudioFocusListener owner;

    public FocusChangeTask(int focusChange, int kind, HandlerAudioFocusListener owner) {
        this.focusChange = focusChange;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.listener.onAudioFocusChange(this.focusChange);
    }
}
