// Stands in for the image loader's suspending decode step: a suspend function of six arguments,
// called with its continuation last, that a resumed state machine calls again.
package unnamed;

import kotlin.jvm.functions.Function7;

public interface DecodeSource extends Function7 {
}
