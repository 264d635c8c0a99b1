// Stand-in for kotlin.Result's failure value: the throwable a caught block ended with.
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ResponseFailure implements Serializable {
    public final Throwable exception;

    public ResponseFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ResponseFailure && Objects.equals(this.exception, ((ResponseFailure) other).exception);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.exception);
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
