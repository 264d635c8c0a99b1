// Stands in for androidx's platform locale-list wrapper: holds an android.os.LocaleList; two wrappers
// are equal when their lists are.
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList wrapper;

    public LocaleListWrapper(LocaleList wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocaleListWrapper && this.wrapper.equals(((LocaleListWrapper) obj).wrapper);
    }

    @Override
    public int hashCode() {
        return this.wrapper.hashCode();
    }
}
