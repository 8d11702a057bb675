/*
 * Wraps a MutableStateFlow as a cold Flow: each collect call subscribes the state flow with a new
 * StateFlowCollector around the caller's collector.
 */
package com.zendevia.cta.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow that hands each value of a state flow to a StateFlowCollector.
 */

public final class StateFlowWrapper implements Flow {


    public final Flow source;

    public StateFlowWrapper(MutableStateFlow ctaStateFlow) {
        this.source = ctaStateFlow;
    }

    @Override
    public final Object collect(
            FlowCollector collector,
            Continuation continuation
    ) {
        Object result = source.collect(new StateFlowCollector(collector), continuation);
        // A state flow's collect never completes normally, so in practice this returns the
        // suspension marker or ends by exception.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }


}
