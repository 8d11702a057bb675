/*
 * Forwards each ShoppingEvent emitted by a flow to the sheet's eventListener when one is set, and
 * drops the event otherwise.
 */
package com.zendevia.shopping.internal.bottomsheet;

import com.zendevia.shopping.ShoppingEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class ShoppingBottomSheetEventCollector implements FlowCollector {
   public final ShoppingBottomSheet shoppingBottomSheet;

   public ShoppingBottomSheetEventCollector(ShoppingBottomSheet sheet) {
      this.shoppingBottomSheet = sheet;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      ShoppingEvent event = (ShoppingEvent)value;
      // The listener is read again on every emit, so setting or clearing it affects the next
      // event. The local copy keeps the null check and the call on the same reference.
      Function1 listener = this.shoppingBottomSheet.eventListener;
      if (listener != null) {
         listener.invoke(event);
      }

      // Returns Unit directly and never suspends.
      return Unit.INSTANCE;
   }
}
