// Stand-in for androidx.window's Consumer of extension WindowLayoutInfo values.
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;

public interface LayoutInfoConsumer {
    void accept(WindowLayoutInfo info);
}
