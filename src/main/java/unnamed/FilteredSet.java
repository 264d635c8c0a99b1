/*
 * Gives a Set view of a backing collection that shows only the elements the predicate accepts.
 * Reads filter the backing collection as they go, so size and isEmpty walk it each time they are
 * called. Writes go straight to the backing collection: adds must pass the predicate, and removals
 * only touch elements that pass it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
	public final Collection unfiltered;
	public final ElementFilter predicate;

	public FilteredSet(Collection unfiltered, ElementFilter predicate) {
		this.unfiltered = unfiltered;
		this.predicate = predicate;
	}
	
	@Override
	public final boolean add(Object element) {
		// Rejects, through checkArgument, any element the predicate refuses, so the view never
		// receives an element it would then hide.
		ArgumentChecks.checkArgument(predicate.apply(element));
		return unfiltered.add(element);
	}
	
	@Override
	public final boolean addAll(Collection collection) {
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			ArgumentChecks.checkArgument(predicate.apply(iterator.next()));
		}
		return unfiltered.addAll(collection);
	}
	
	/**
	 * Removes only the matching elements from the backing collection and leaves the rest in place.
	 */
	@Override
	public final void clear() {
		Iterable itr = this.unfiltered;
		var b = itr instanceof RandomAccess && itr instanceof List;
		ElementFilter pred = predicate;
		int j = 0;
		// For random-access lists, moves the kept elements forward and then cuts off the tail.
		// Given [a1, b, a2, c] where the a's match, b goes to slot 0 and c to slot 1, then
		// subList(2, 4) is cleared, leaving [b, c]. If set throws, removeRemainingMatches takes
		// over from j and i.
		if (b) {
			List list = (List) itr;
			int size = list.size();
			for (int i = 0; i < size; ++i) {
				Object element = list.get(i);
				if (!pred.apply(element)) {
					if (i > j) {
						try {
							list.set(j, element);
						} catch (UnsupportedOperationException | IllegalArgumentException ex) {
							CommonUtils.removeRemainingMatches(list, pred, j, i);
							return;
						}
					}
					++j;
				}
			}
			int size2 = list.size();
			list.subList(j, size2).clear();
			return;
		}
		Iterator iterator = itr.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (pred.apply(obj)) {
				iterator.remove();
			}
		}
	}
	
	@Override
	public final boolean contains(Object element) {
		Collection collection = this.unfiltered;
		collection.getClass();
		boolean z = false;
		// A backing collection that throws ClassCastException or NullPointerException for this
		// element makes the answer false. The predicate is asked only when the backing collection
		// holds the element.
		try {
			z = collection.contains(element);
		} catch (ClassCastException | NullPointerException ignored) {}
		
		if (z) {
			return predicate.apply(element);
		}
		return false;
	}
	
	@Override
	public final boolean containsAll(Collection collection) {
		for (Object obj : collection) {
			if (!contains(obj)) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final boolean equals(Object object) {
		return SetUtils2.setEquals(this, object);
	}
	
	@Override
	public final int hashCode() {
		return SetUtils2.setHashCode(this);
	}
	
	/**
	 * Returns false as soon as one element passes the predicate, and returns true when none do,
	 * including when the backing collection is empty.
	 */
	@Override
	public final boolean isEmpty() {
		Iterator it = this.unfiltered.iterator();
		do {
			if (!it.hasNext()) {
				return true;
			}
		} while (!predicate.apply(it.next()));
		return false;
	}
	
	@Override
	public final Iterator iterator() {
		Iterator iterator = this.unfiltered.iterator();
		iterator.getClass();
		return new FilteredIterator(iterator, predicate);
	}
	
	@Override
	public final boolean remove(Object element) {
		// Checks the filtered contains first, so an element that is present but filtered out is
		// left in place and the result is false.
		return contains(element) && unfiltered.remove(element);
	}
	
	@Override
	public final boolean removeAll(Collection collection) {
		Iterator iterator = this.unfiltered.iterator();
		var modified = false;
		while (iterator.hasNext()) {
			Object next = iterator.next();
			// Only elements the view shows are removed. A backing element that is in the argument
			// but fails the predicate stays.
			if (predicate.apply(next) && collection.contains(next)) {
				iterator.remove();
				modified = true;
			}
		}
		return modified;
	}
	
	@Override
	public final boolean retainAll(Collection collection) {
		Iterator iterator = this.unfiltered.iterator();
		var modified = false;
		while (iterator.hasNext()) {
			Object next = iterator.next();
			// Removes visible elements that are missing from the argument. Hidden elements stay
			// even though the argument lacks them.
			if (predicate.apply(next) && !collection.contains(next)) {
				iterator.remove();
				modified = true;
			}
		}
		return modified;
	}
	
	@Override
	public final int size() {
		int result = 0;
		Iterator iterator = this.unfiltered.iterator();
		while (iterator.hasNext()) {
			if (predicate.apply(iterator.next())) {
				++result;
			}
		}
		return result;
	}
	
	@Override
	public final Object[] toArray() {
		// Copies through the filtered iterator, so the array holds only the visible elements, in
		// the backing collection's order.
		Iterator iterator = iterator();
		ArrayList list = new ArrayList();
		while (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list.toArray();
	}
	
	@Override
	public final Object[] toArray(Object[] array) {
		Iterator iterator = iterator();
		ArrayList list = new ArrayList();
		while (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list.toArray(array);
	}
}
