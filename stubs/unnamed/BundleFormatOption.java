// Stands in for the platform library's format option that writes itself into a Bundle.
package unnamed;

import android.os.Bundle;

public abstract class BundleFormatOption {
    public abstract void writeTo(Bundle bundle);
}
