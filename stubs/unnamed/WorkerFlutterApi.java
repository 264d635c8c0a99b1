// Stands in for the workmanager plugin's Dart API: a task goes to the Dart side of the channel as
// the call "executeTask", and the reply reaches callback.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class WorkerFlutterApi {
    public static final String CHANNEL = "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.executeTask";

    public final ChannelMessenger messenger;

    public WorkerFlutterApi(ChannelMessenger messenger) {
        this.messenger = messenger;
    }

    public final void runTask(String task, int input, Function1 callback) {
        this.messenger.send(CHANNEL, new MethodCall("executeTask", AttributeMap.of(new AttributePair("task", task), new AttributePair("input", input))),
                new ReplyHandler(callback, 16, CHANNEL));
    }
}
