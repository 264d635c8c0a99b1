/*
 * A final subclass of MessageBuilder whose constructor only forwards its BuilderSource to the
 * parent.
 */
package unnamed;

public final class ActivityPlaybackContext extends MessageBuilder {
    public ActivityPlaybackContext(BuilderSource builder) {
        super(builder);
    }
}
