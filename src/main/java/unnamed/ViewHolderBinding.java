/*
 * Abstract base that adds nothing to ViewHolderBase; it only passes the view context to the
 * superclass constructor.
 */
package unnamed;

public abstract class ViewHolderBinding extends ViewHolderBase {
   public ViewHolderBinding(ViewContext viewContext) {
      super(viewContext);
   }
}
