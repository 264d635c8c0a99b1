/*
 * Collection holding exactly one element, t. Its size is 1, contains and hashCode delegate to t,
 * iteration goes through dn3, and e builds a one-element vm3 list. t must not be null, because
 * contains, hashCode and toString call methods on it.
 */
package unnamed;

import java.util.Iterator;

public final class on3 extends bn3 {
   public final transient Object t;

   public on3(Object obj) {
      this.t = obj;
   }

   @Override
   public final int b(Object[] objArr) {
      // Writes the single element into slot 0 and returns 1 as the number of elements written, so
      // the array needs at least one slot.
      objArr[0] = this.t;
      return 1;
   }

   @Override
   public final boolean contains(Object obj) {
      return this.t.equals(obj);
   }

   @Override
   public final vm3 e() {
      Object[] objArr = {this.t};
      // The loop checks only index 0. A null element is reported as "at index 0" through
      // io.sentry.h.b, and null is returned instead of a list.
      for (int i = 0; i < 1; i++) {
         gm3 immutableListHolder = vm3.r;
         if (objArr[i] == null) {
            io.sentry.h.b(Logs.concatNumber(i, "at index "));
            return null;
         }
      }
      return vm3.j(1, objArr);
   }

   @Override
   public final int hashCode() {
      // Equal to the element's own hash, which matches a set's usual hash of summing its elements'
      // hashes.
      return this.t.hashCode();
   }

   @Override
   public final Iterator iterator() {
      return new dn3(this.t);
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final String toString() {
      return Logs.concat("[", this.t.toString(), "]");
   }
}
