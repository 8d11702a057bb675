package com.zendevia.videofeed.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Flow that passes the values of an input StateFlow through a filter.
 */
public final class MappedStateFlow implements Flow {
    public final Flow input;
    public final FeedFilter f;

    public MappedStateFlow(StateFlow input, FeedFilter f) {
        this.input = input;
        this.f = f;
    }

    /**
     * Each upstream value goes through f. A suspended result is passed up unchanged so the caller
     * can resume later. Otherwise collection has finished and Unit is returned.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = input.collect(new MappedFlowCollector(collector, f), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
