// Stands in for Play services' call result contract: every result carries its Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ApiResult {
    Status getStatus();
}
