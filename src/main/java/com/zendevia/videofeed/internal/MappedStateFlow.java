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
    public final FeedFilter filter;

    public MappedStateFlow(StateFlow input, FeedFilter filter) {
        this.input = input;
        this.filter = filter;
    }

    /**
     * Each upstream value goes through filter. A suspended result is passed up unchanged so the caller
     * can resume later. Otherwise collection has finished and Unit is returned.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = input.collect(new MappedFlowCollector(collector, filter), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
