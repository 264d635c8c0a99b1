package unnamed;

/**
 * What the zapping overlay tells its host: channel and program choices and the close request.
 */
public interface ZappingListener {

    /** Plays the channel at this position of the list. */
    void onChannelSelected(int index);

    /** The channel at this position took focus: its schedule is wanted. */
    void onChannelFocused(int index);

    void onProgramSelected(ZappingProgram program);

    void onProgramLongPressed(ZappingProgram program);

    void onCloseRequested();
}
