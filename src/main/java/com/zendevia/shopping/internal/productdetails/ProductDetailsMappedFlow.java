/*
 * Wraps an upstream StateFlow so that collecting it routes every upstream value through a
 * ProductDetailsMappingCollector. That collector is built from the downstream collector and the
 * shared view model.
 */
package com.zendevia.shopping.internal.productdetails;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductDetailsMappedFlow implements Flow {
   @NotNull
   public final Flow upstream;
   public final ProductDetailsSharedViewModel viewModel;

   @Override
   @Nullable
   public final Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
      // A new mapping collector is created for each collect call, so separate collections never
      // share one.
      Object result = this.upstream.collect(new ProductDetailsMappingCollector(collector, this.viewModel), continuation);
      // Passes the suspension marker through so that the caller suspends; on completion, Unit is
      // returned in place of whatever upstream.collect returned.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   /**
    * Only a StateFlow is accepted here, although the field is typed as a plain Flow.
    */
   public ProductDetailsMappedFlow(@NotNull StateFlow upstream, ProductDetailsSharedViewModel viewModel) {
      this.viewModel = viewModel;
      this.upstream = upstream;
   }
}
