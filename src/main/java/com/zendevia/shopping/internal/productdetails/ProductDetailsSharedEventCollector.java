/*
 * Handles values emitted on a flow of ShoppingEvent2 by calling
 * ProductDetailsSharedViewModel.handleClose on the held view model for a CloseEvent; any other
 * event is ignored.
 */
package com.zendevia.shopping.internal.productdetails;

import com.zendevia.shopping.internal.shared.CloseEvent;
import com.zendevia.shopping.internal.shared.ShoppingEvent2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProductDetailsSharedEventCollector implements FlowCollector {
   public final ProductDetailsSharedViewModel viewModel;

   public ProductDetailsSharedEventCollector(ProductDetailsSharedViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      ShoppingEvent2 shoppingEvent = (ShoppingEvent2)value;
      // instanceof is false for null, so a null value is ignored as well.
      if (shoppingEvent instanceof CloseEvent) {
         ProductDetailsSharedViewModel.handleClose(this.viewModel);
      }

      // Returns Unit directly and never suspends.
      return Unit.INSTANCE;
   }
}
