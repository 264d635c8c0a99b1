/*
 * Wraps one guide programme as an entry of a schedule list.
 */
package unnamed;

public final class ProgramItem implements ScheduleItem {
    public final ZappingProgram program;

    public ProgramItem(ZappingProgram program) {
        this.program = program;
    }
}
