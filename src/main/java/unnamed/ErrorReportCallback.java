/*
 * Turns a BillingResult into a reply on a ResultCallback. When the result holds an exception, the
 * reply is a three-element list describing it; otherwise it is a list built from null. Both
 * branches of the kind switch do the same work, so kind does not change the reply.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ErrorReportCallback implements Function1 {
    public final int kind;
    public final ResultCallback callback;

    public ErrorReportCallback(ResultCallback resultCallback, int kind) {
        this.kind = kind;
        this.callback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        r43 unit = r43.a;
        ResultCallback resultCallback = this.callback;
        BillingResult result = (BillingResult) obj;
        switch (kind) {
            case 0:
                Throwable error = BillingResult.exceptionOrNull(result.value);
                if (error != null) {
                    // A DetailedException supplies its own code, message and details; any other
                    // throwable is described by its simple class name, its toString, and a string
                    // joining its cause with the full stack trace from Log.
                    List details = error instanceof DetailedException ? ArrayUtil.listOf(((DetailedException) error).code, ((DetailedException) error).errorMessage, ((DetailedException) error).details) : ArrayUtil.listOf(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
                    resultCallback.reply(details);
                    break;
                } else {
                    // Success still replies, so each invocation answers the callback exactly once.
                    resultCallback.reply(ClockState.listOf(null));
                    break;
                }
            default:
                Throwable otherError = BillingResult.exceptionOrNull(result.value);
                if (otherError != null) {
                    List otherDetails = otherError instanceof DetailedException ? ArrayUtil.listOf(((DetailedException) otherError).code, ((DetailedException) otherError).errorMessage, ((DetailedException) otherError).details) : ArrayUtil.listOf(otherError.getClass().getSimpleName(), otherError.toString(), "Cause: " + otherError.getCause() + ", Stacktrace: " + Log.getStackTraceString(otherError));
                    resultCallback.reply(otherDetails);
                    break;
                } else {
                    resultCallback.reply(ClockState.listOf(null));
                    break;
                }
        }
        return unit;
    }
}
