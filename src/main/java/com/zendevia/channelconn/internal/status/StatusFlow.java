/*
 * Emits LivestreamStatusEvent values by collecting a ChannelContext through a StatusCollector that
 * wraps the caller's collector together with the StatusConverter.
 */
package com.zendevia.channelconn.internal.status;

import com.zendevia.channelconn.internal.ChannelContext;

import com.zendevia.channelconn.status.LivestreamStatusEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StatusFlow implements Flow<LivestreamStatusEvent> {
    public final Flow source;
    public final StatusConverter converter;

    public StatusFlow(ChannelContext source, StatusConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super LivestreamStatusEvent> collector, Continuation<? super Unit> continuation) {
        // The StatusCollector is created per call, so each collection of this flow gets its own
        // collector and its own call to source.collect.
        Object collect = source.collect(new StatusCollector(collector, converter), continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
