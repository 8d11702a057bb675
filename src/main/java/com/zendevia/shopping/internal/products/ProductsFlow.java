/*
 * Wraps a StateFlow so each collector receives values passed through a ProductsStateMapper built
 * with the view model; collect only delegates to the source with that mapper around the caller's
 * collector.
 */
package com.zendevia.shopping.internal.products;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ProductsFlow implements Flow {
    public final Flow source;
    public final ProductsViewModel viewModel;

    public ProductsFlow(StateFlow source, ProductsViewModel viewModel) {
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = source.collect(new ProductsStateMapper(collector, viewModel), continuation);
        // The suspension marker is passed up unchanged so the coroutine can resume later;
        // otherwise collection has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
