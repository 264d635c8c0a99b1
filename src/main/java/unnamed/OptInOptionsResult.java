/*
 * Wraps a ParcelableConfig as an API result whose getStatus returns the fixed Status.u constant.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class OptInOptionsResult implements ApiResult {
    public final ParcelableConfig options;

    public OptInOptionsResult(ParcelableConfig parcelableConfig) {
        this.options = parcelableConfig;
    }

    @Override
    public final Status getStatus() {
        return Status.u;
    }

    @Override
    public final String toString() {
        ParcelableConfig parcelableConfig = this.options;
        // Checks the options before reading their id; the text shows true only when the id equals
        // 1, as in OptInOptionsResultImpl[true].
        WindowInsetsBase.checkNotNull(parcelableConfig);
        return "OptInOptionsResultImpl[" + (parcelableConfig.id == 1) + "]";
    }
}
