// Stands in for Play services' status exception; the same thing as ApiException, which it extends.
package unnamed;

import com.google.android.gms.common.api.Status;

public class BaseStatusException extends ApiException {
    public BaseStatusException(Status status) {
        super(status);
    }
}
