/*
 * Collects network constraint checks, built either from the trackers on a RequestBuilder or from a
 * given set, and turns those that apply to a route into one combined status flow. The constructor
 * fixes the check list, choosing by API level; track then filters it for each RouteItem and asks
 * every matching check to observe that item's config.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

public final class ConnectivityChecker {
    public final ArrayList checks;

    public ConnectivityChecker(RequestBuilder requestBuilder) {
        Objects.requireNonNull(requestBuilder);
        String str = NetworkConstraints.TAG;
        // Three tracker checks always come first, built with codes 0, 1 and 4.
        TrackerCheck primaryCheck = new TrackerCheck((StateTracker) requestBuilder.primaryTracker, 0);
        ArrayList list = ArrayUtil.arrayListOf(new NetworkCheck[]{primaryCheck, new TrackerCheck((StatusTracker) requestBuilder.statusTracker, 1), new TrackerCheck((StateTracker) requestBuilder.secondaryTracker, 4)});
        // From API 28, one ConnectivityManagerController stands in for the four tracker-based
        // network checks used on older releases.
        if (Build.VERSION.SDK_INT >= 28) {
            Object systemService = ((Context) requestBuilder.context).getSystemService("connectivity");
            list.add(new ConnectivityManagerController((ConnectivityManager) systemService));
        } else {
            NetworkTracker networkTracker = (NetworkTracker) requestBuilder.networkTracker;
            list.addAll(ArrayUtil.listOf(new BaseCheck[]{new TrackerCheck(networkTracker, 2), new TrackerCheck(networkTracker, 3), new NetworkStateController(networkTracker), new MeteredNetworkController(networkTracker)}));
        }
        this.checks = list;
    }

    public StatusFlow track(RouteItem network) {
        ArrayList matching = new ArrayList<>();
        for (Object o : this.checks) {
            if (((NetworkCheck) o).appliesTo(network)) {
                matching.add(o);
            }
        }
        // The flows keep the order of the matching checks, which follows the list order set in the
        // constructor.
        ArrayList flows = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(matching));
        for (NetworkCheck check : (ArrayList<NetworkCheck>) matching) {
            flows.add(check.observe(network.config));
        }
        StatusFlow[] elements = (StatusFlow[]) CollectionUtil.toList(flows).toArray(new StatusFlow[0]);
        return LazyKt.wrapFlow(new ArrayFlow(4, elements));
    }

    /**
     * Copies the set into the check list; the order is the set's iteration order, and the outer
     * ArrayList leaves the list mutable.
     */
    public ConnectivityChecker(HashSet hashSet) {
        this.checks = new ArrayList(Collections.unmodifiableList(new ArrayList(hashSet)));
    }
}
