/*
 * Exception that carries a Play services Status, passed unchanged to the ApiException constructor.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiStatusException
extends ApiException {
    public ApiStatusException(Status status) {
        super(status);
    }
}
