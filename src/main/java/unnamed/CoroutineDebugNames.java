/*
 * A static initializer runs once when the class loads. It builds a stack trace element whose class
 * is the hg3 simple name prefixed with "_COROUTINE.", taking file and line from the top frame of a
 * fresh exception. It then resolves two canonical names, wrapping each failure in me2 and checking
 * it with ne2.a.
 */
package unnamed;

public abstract class CoroutineDebugNames {
    /**
     * Always 0; assigned in the static block rather than inline.
     */
    public static final int INIT_TOKEN;

    static {
        INIT_TOKEN = 0;
        Throwable exception = new Exception();
        String simpleName = hg3.class.getSimpleName();
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        // Falls back to the known class names when the canonical name cannot be read
        Object str;
        try {
            str = og.class.getCanonicalName();
        } catch (Throwable th) {
            str = new me2(th);
        }
        String str2 = (String) (ne2.a(str) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : str);
        Object str3;
        try {
            str3 = CoroutineDebugNames.class.getCanonicalName();
        } catch (Throwable th2) {
            str3 = new me2(th2);
        }
        String str4 = (String) (ne2.a(str3) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : str3);
    }
}
