/*
 * Exception type that carries a Play services Status, passing it unchanged to BaseStatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusApiException extends BaseStatusException {
    public StatusApiException(Status status) {
        super(status);
    }
}
