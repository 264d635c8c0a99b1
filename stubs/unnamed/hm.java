// Stands in for the cast framework's options (cast is an outside service, not served here): it
// keeps what it was built with. No device is ever found.
package unnamed;

import java.util.List;

public final class hm {
    public static final gm K = new gm();
    public static final iu3 I = new iu3();
    public static final lv3 J = new lv3();

    public final String receiverAppId;
    public final List namespaces;
    public final t61 launchOptions;
    public final gm mediaOptions;
    public final double volumeStep;
    public final List extras;
    public final iu3 behaviour;
    public final lv3 routing;
    public final boolean[] flags;

    public hm(String receiverAppId, List namespaces, boolean flag0, t61 launchOptions, boolean flag1, gm mediaOptions,
            boolean flag2, double volumeStep, boolean flag3, boolean flag4, boolean flag5, List extras, boolean flag6,
            boolean flag7, iu3 behaviour, lv3 routing, boolean flag8, boolean flag9) {
        this.receiverAppId = receiverAppId;
        this.namespaces = namespaces;
        this.launchOptions = launchOptions;
        this.mediaOptions = mediaOptions;
        this.volumeStep = volumeStep;
        this.extras = extras;
        this.behaviour = behaviour;
        this.routing = routing;
        this.flags = new boolean[]{flag0, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9};
    }
}
