/*
 * Adapts a ChannelEntityDataFlow: each collect call subscribes to it through a new
 * ProductEntityCollector built from the caller's collector and the converter.
 */
package com.zendevia.channelconn.internal.product;

import com.zendevia.channelconn.internal.entity.ChannelEntityDataFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProductEntityFlow implements Flow {
    public final Flow source;
    public final ProductDataSourceImpl converter;


    public ProductEntityFlow(ChannelEntityDataFlow source, ProductDataSourceImpl converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = source.collect(new ProductEntityCollector(collector, converter), continuation);
        // A suspended source call returns the COROUTINE_SUSPENDED marker, which must pass back
        // unchanged; any other result means collection ended and becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
