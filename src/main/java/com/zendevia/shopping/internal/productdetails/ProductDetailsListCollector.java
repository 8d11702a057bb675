/*
 * Pushes the items of each emitted list state into the view model's ProductDetailsAdapter through
 * submitList.
 */
package com.zendevia.shopping.internal.productdetails;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProductDetailsListCollector implements FlowCollector {
   public final ProductDetailsViewModel viewModel;

   public ProductDetailsListCollector(ProductDetailsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      ProductDetailsListState listState = (ProductDetailsListState)value;
      ((ProductDetailsAdapter)this.viewModel.adapter.getValue()).submitList(listState.items);
      return Unit.INSTANCE;
   }
}
