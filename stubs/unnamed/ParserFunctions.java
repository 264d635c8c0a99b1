// Stands in for the suspending parse function whose continuation is ParserState. It is entered
// again only when the step it waited for has finished; that step's value is the result (a failure
// is thrown).
package unnamed;

import kotlin.ResultKt;

public final class ParserFunctions {
    public static Object parse(Object input, Object options, ParserState continuation) {
        Object value = continuation.value;
        ResultKt.throwOnFailure(value);
        return value;
    }
}
