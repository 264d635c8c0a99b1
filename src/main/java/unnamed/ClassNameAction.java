/*
 * Sets a node's accessibility class name to a fixed string. The args argument is ignored, so every
 * node configured by one instance reports the same class name.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ClassNameAction extends eh {
   public final String className;

   public ClassNameAction(String str) {
      this.className = str;
   }

   @Override
   public final void configureNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo, NodeActionArgs y) {
      accessibilityNodeInfo.setClassName(this.className);
   }
}
