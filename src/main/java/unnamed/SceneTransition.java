package unnamed;

import android.view.ViewGroup;

/**
 * Base for transitions that receive start, per-state and end callbacks on a container view, plus a
 * mutable isAttached flag.
 */
public abstract class SceneTransition {
    public boolean isAttached;

    public abstract void onStart(ViewGroup container);

    public abstract void onTransition(TransitionState state, ViewGroup container);

    public abstract void onEnd(ViewGroup container);
}
