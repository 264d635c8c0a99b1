// Stands in for the cast framework's load request result.
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class pj3 extends BasePendingResult {
    public final ad2 client;
    public final if1 request;
    public final int kind;

    public pj3(ad2 client, if1 request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }
}
