// Stands in for the Flutter engine's renderer under its short name (host program, not rebuilt): the
// touch processor (PointerDataPacker) only holds it.
package io.flutter.embedding.engine.renderer;

public final class e {
}
