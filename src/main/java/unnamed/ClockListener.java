package unnamed;

/**
 * Owner of a media clock (LocalChannelDb's clock role), told about playback parameter changes.
 */
public interface ClockListener {
}
