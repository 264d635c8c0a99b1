// Stands in for Play services' API exception: it carries the call's Status, and its message is
// the status code and message.
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
