package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives a channel's day of guide programmes parsed from a Dart reply. */
public interface ProgramListCallback extends Function1 {
}
