// Stands in for the image loader's per-request state that its decode step (ResumeContinuation) keeps
// across a suspension; the state machine only holds it.
package unnamed;

public final class ImageRequestState {
}
