/*
 * Wraps a StateFlow so each collector receives values passed through an OptionsStateMapper built
 * with the view model; collect only delegates to the source with that mapper around the caller's
 * collector.
 */
package com.zendevia.shopping.internal.productoptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ProductOptionsFlow implements Flow {
    public final Flow source;
    public final ProductOptionsViewModel viewModel;

    public ProductOptionsFlow(StateFlow source, ProductOptionsViewModel viewModel) {
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = source.collect(new OptionsStateMapper(collector, viewModel), continuation);
        // The suspension marker is passed up unchanged so the coroutine can resume later;
        // otherwise collection has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
