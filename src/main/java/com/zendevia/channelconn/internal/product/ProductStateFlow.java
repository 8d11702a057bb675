/*
 * Turns a ChannelEntityStateFlow into a flow whose collection routes each value of the source into
 * a ProductStateCollector wrapping the caller's collector and the converter.
 */
package com.zendevia.channelconn.internal.product;

import com.zendevia.channelconn.internal.entity.ChannelEntityStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProductStateFlow implements Flow {
    public final Flow source;
    public final ProductDataSourceImpl converter;

    public ProductStateFlow(ChannelEntityStateFlow source, ProductDataSourceImpl converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = source.collect(new ProductStateCollector(collector, converter), continuation);
        // Collection is cold and runs in the caller's coroutine; only a suspension marker is
        // returned as is, anything else as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
