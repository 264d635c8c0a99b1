// Stands in for appcompat's wrapper of an ActionMode.Callback: hands each event to its delegate.
package unnamed;

public final class ActionModeCallback {
    public final Object delegate;

    public ActionModeCallback(ActionItemHandler delegate) {
        this.delegate = delegate;
    }

    public final boolean onPrepare(ActionMode mode, ck1 menu) {
        return ((ActionItemHandler) this.delegate).onPrepareActionMode(mode, menu);
    }

    public final void onDestroy(ActionMode mode) {
        ((ActionItemHandler) this.delegate).onDestroyActionMode(mode);
    }
}
