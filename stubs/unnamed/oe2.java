package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the services library's call result: every result carries its status.
 */
public interface oe2 {
    Status getStatus();
}
