/*
 * Provides LivestreamStreamer lists from a ChannelContext: collect hands the context's values to a
 * StreamerCollector built from the caller's collector and the StreamerConverter.
 */
package com.zendevia.channelconn.internal.streamer;

import com.zendevia.channelconn.internal.ChannelContext;

import com.zendevia.common.livestream.LivestreamStreamer;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StreamerFlow implements Flow<List<LivestreamStreamer>> {

    public final Flow source;
    /**
     * The converter is shared by every collection of this flow, while the collector wrapping it is
     * new each time.
     */
    public final StreamerConverter converter;

    public StreamerFlow(ChannelContext source, StreamerConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super List<LivestreamStreamer>> collector, Continuation<? super Unit> continuation) {
        Object collect = source.collect(new StreamerCollector(collector, converter), continuation);
        // The suspension marker is returned unchanged; completion yields Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
