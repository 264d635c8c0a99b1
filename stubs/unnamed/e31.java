// Stand-in for kotlin's one-argument function type under its short name.
package unnamed;

public interface e31 extends kotlin.jvm.functions.Function1 {
}
