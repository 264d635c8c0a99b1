package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What a recording session calls back into the recording service, through invoke().
 */
public interface PlaybackService extends Function0 {
}
