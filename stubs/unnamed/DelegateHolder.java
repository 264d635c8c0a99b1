// Stands in for the media engine's holder of a delegate (video sink, service or event mapper)
// that deferred calls and event runnables hand their work to.
package unnamed;

public class DelegateHolder {
    public Object delegate;
}
