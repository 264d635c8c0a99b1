// Stands in for the media engine's analytics events of a second family; kind names the event.
package unnamed;

public final class CodeAction2 {
    public final int kind;

    public CodeAction2(int kind) {
        this.kind = kind;
    }
}
