/*
 * Declares five sheet-event callbacks; only onStateChanged receives a value, an int state.
 */
package com.zendevia.shopping.internal.bottomsheet;

public interface BottomSheetCallback {
   void onDismissed();

   void onStateChanged(int state);

   void onTouchOutside();

   void onExpanded();

   void onCollapsed();
}
