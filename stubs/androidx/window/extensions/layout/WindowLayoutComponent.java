// Stand-in for the window extensions' layout component (the device's extension library is not
// served): a foldable device's vendor code implements it and tells each registered consumer the
// layout info of its activity's window.
package androidx.window.extensions.layout;

import android.app.Activity;

import java.util.function.Consumer;

public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Activity activity, Consumer<WindowLayoutInfo> consumer);

    void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer);
}
