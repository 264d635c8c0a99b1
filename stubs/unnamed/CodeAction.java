// Stands in for the media engine's analytics events of one family; kind names the event.
package unnamed;

public final class CodeAction {
    public final int kind;

    public CodeAction(int kind) {
        this.kind = kind;
    }
}
