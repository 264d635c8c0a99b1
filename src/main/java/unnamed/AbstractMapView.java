/*
 * Holds a lazily built Map and routes equality, hashing and text form through it. asMap calls
 * createMap on its first use and keeps the result in the entrySet field, so every later call
 * returns that same map object.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView {
   public transient Set keySet;

   public transient Collection values;

   public transient Map entrySet;

   public AbstractMapView() {
   }

   public Map asMap() {
      Map result = this.entrySet;
      return result != null ? result : (this.entrySet = this.createMap());
   }

   public abstract Map createMap();

   public abstract Set createSet();

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         // Only the two built maps are compared, so views of different subclasses are equal
         // whenever their maps are equal.
         return obj instanceof AbstractMapView ? this.asMap().equals(((AbstractMapView)obj).asMap()) : false;
      }
   }

   @Override
   public final int hashCode() {
      return this.asMap().hashCode();
   }

   @Override
   public final String toString() {
      return this.asMap().toString();
   }

   public AbstractMapView(int unused) {
   }
}
