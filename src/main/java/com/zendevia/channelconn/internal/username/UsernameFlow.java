/*
 * Supplies LivestreamUsername values by collecting a ChannelContext through a
 * UsernameFilterCollector that holds the caller's collector and the UsernameDataSourceImpl.
 */
package com.zendevia.channelconn.internal.username;

import com.zendevia.channelconn.internal.ChannelContext;

import com.zendevia.channelconn.username.LivestreamUsername;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UsernameFlow implements Flow<LivestreamUsername> {
    public final Flow source;
    public final UsernameDataSourceImpl converter;

    public UsernameFlow(ChannelContext source, UsernameDataSourceImpl converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super LivestreamUsername> collector, Continuation<? super Unit> continuation) {
        // Collection happens in the caller's coroutine and completes when source.collect does; a
        // new UsernameFilterCollector is made each time.
        Object collect = source.collect(new UsernameFilterCollector(collector, converter), continuation);
        // Keeps the COROUTINE_SUSPENDED marker, otherwise Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
