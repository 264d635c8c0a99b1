package unnamed;

/**
 * An entry of the zapping schedule list: a DateHeaderItem or a ProgramItem.
 */
public interface ScheduleItem {
}
