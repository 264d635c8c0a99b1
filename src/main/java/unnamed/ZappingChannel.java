package unnamed;

/**
 * What a row of the zapping list shows: the channel and the program it airs.
 */
public class ZappingChannel {
    public final String id;
    public final String name;
    public final String logoUrl;
    public final ZappingProgram program;

    public ZappingChannel(String id, String name, String logoUrl, ZappingProgram program) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.program = program;
    }
}
