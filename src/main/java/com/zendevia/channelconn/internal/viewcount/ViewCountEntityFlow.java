/*
 * Produces LivestreamViewerCountEvent values from a ChannelContext; each collect call wraps the
 * caller's collector and the ViewerCountDataSourceImpl in a new ViewerCountEventCollector and
 * collects the context with it.
 */
package com.zendevia.channelconn.internal.viewcount;

import com.zendevia.channelconn.internal.ChannelContext;

import com.zendevia.channelconn.viewercount.LivestreamViewerCountEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewCountEntityFlow implements Flow<LivestreamViewerCountEvent> {
    public final Flow source;
    public final ViewerCountDataSourceImpl converter;

    public ViewCountEntityFlow(ChannelContext source, ViewerCountDataSourceImpl converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super LivestreamViewerCountEvent> collector, Continuation<? super Unit> continuation) {
        Object collect = source.collect(new ViewerCountEventCollector(collector, converter), continuation);
        // Only the suspension marker escapes as is, so the caller can suspend; a finished
        // collection reports Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
