/*
 * Exposes a ChannelContext as a flow of Booleans by collecting it through a
 * ViewerCountEnabledCollector that wraps the caller's collector and the ViewerCountDataSourceImpl.
 */
package com.zendevia.channelconn.internal.viewcount;

import com.zendevia.channelconn.internal.ChannelContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewCountSourceFlow implements Flow<Boolean> {
    public final Flow source;
    public final ViewerCountDataSourceImpl converter;

    public ViewCountSourceFlow(ChannelContext source, ViewerCountDataSourceImpl converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super Boolean> collector, Continuation<? super Unit> continuation) {
        // A fresh collector is made per call; the converter is the one given at construction.
        Object collect = source.collect(new ViewerCountEnabledCollector(collector, converter), continuation);
        // The marker is kept, else Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
