/*
 * Validates a pending batch of transition sets against the owning TransitionController. It makes
 * the newest transition set current, marks the owners of that set's records as deferred, and then
 * runs the controller's operations over the two lists it is given. When the controller holds
 * callbacks and the batch is non-empty, it collects the distinct owners of every set in the batch
 * before it walks the callbacks. The result is the value from runOperations, unless a non-null
 * callback is reached, in which case false is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BackStackValidator implements ValidatorCallback {
    public final TransitionController owner;

    public BackStackValidator(TransitionController transitionController) {
        this.owner = transitionController;
    }

    @Override // unnamed.ValidatorCallback
    public final boolean validate(ArrayList arrayList, ArrayList arrayList2) {
        TransitionController transitionController = this.owner;
        ArrayList arrayList3 = transitionController.callbacks;
        ArrayList arrayList4 = transitionController.transitionSets;
        // The last element of transitionSets is taken, so that list must be non-empty or get
        // throws.
        TransitionSet transitionSet = (TransitionSet) arrayList4.get(arrayList4.size() - 1);
        transitionController.currentState = transitionSet;
        Iterator it = ((ArrayList) transitionSet.records).iterator();
        while (it.hasNext()) {
            TransitionRecord record = (TransitionRecord) it.next();
            TransitionOwner transitionOwner = record.owner;
            // Owners are marked before runOperations runs; a record with no owner is skipped.
            if (transitionOwner != null) {
                transitionOwner.deferred = true;
            }
        }
        boolean runOperations = transitionController.runOperations(arrayList, arrayList2, -1, 0);
        if (!arrayList3.isEmpty() && arrayList.size() > 0) {
            ((Boolean) arrayList2.get(arrayList.size() - 1)).getClass();
            // A LinkedHashSet drops owners shared by several sets and keeps them in first-seen
            // order.
            Set linkedHashSet = new LinkedHashSet<>();
            for (TransitionSet set : (ArrayList<TransitionSet>) arrayList) {
                linkedHashSet.addAll(TransitionController.collectOwners(set));
            }
            for (Object callback : arrayList3) {
                if (callback == null) {
                    Iterator ownerIterator = linkedHashSet.iterator();
                    if (ownerIterator.hasNext()) {
                        TransitionOwner transitionOwner2 = (TransitionOwner) ownerIterator.next();
                        throw null;
                    }
                    continue;
                }
                PlaybackErrorFilter.throwClassCast();
                return false;
            }
        }
        return runOperations;
    }
}
