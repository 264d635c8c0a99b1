/*
 * Sends a stopped-task notification to Dart. sendTaskStopped builds the channel name and wraps the
 * messenger and shared codec in a ScreenshotHandler. It then sends taskName and stopCode as a
 * two-element list, with the reply routed to a ReplyHandler around callback.
 */
package unnamed;

public final class TaskStoppedFlutterApi {

    /**
     * The codec is created once on first use and shared by every instance.
     */
    public static final LazyValue MESSAGE_CODEC = new LazyValue(new SwitchProvider(20));
    public final FlutterMessenger binaryMessenger;
    public final String messageSuffix;

    public TaskStoppedFlutterApi(FlutterMessenger messenger) {
        messenger.getClass();
        this.binaryMessenger = messenger;
        this.messageSuffix = "";
    }

    public final void sendTaskStopped(String taskName, long stopCode, ResultCallback callback) {
        // A null task name throws NullPointerException before anything is sent.
        taskName.getClass();
        String suffix = this.messageSuffix;
        // The constructor sets the suffix to empty, so the base channel name is used as is. A
        // nonempty suffix would be appended after a dot.
        if (suffix.length() > 0) {
            suffix = ".".concat(suffix);
        } else {
            suffix = "";
        }
        String channelName = "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.onTaskStopped" + suffix;
        ScreenshotHandler screenshotHandler = new ScreenshotHandler(this.binaryMessenger, channelName, (MessageCodec) MESSAGE_CODEC.getValue(), null);
        screenshotHandler.send(ArrayUtil.listOf(taskName, Long.valueOf(stopCode)), new ReplyHandler(callback, 16, channelName));
    }
}
