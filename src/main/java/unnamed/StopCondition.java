package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Asked by HlsRecorder before each step: invoke() returns Boolean.TRUE when capture must stop.
 */
public interface StopCondition extends Function0 {
}
