/*
 * Exposes a ChannelContext as a flow of LivestreamProduct lists: collecting it collects the
 * context through a ProductCollector that wraps the caller's collector with the converter.
 */
package com.zendevia.channelconn.internal.product;

import com.zendevia.channelconn.internal.ChannelContext;

import com.zendevia.channelconn.product.LivestreamProduct;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProductSourceFlow implements Flow<List<LivestreamProduct>> {
    public final Flow source;
    public final ProductDataSourceImpl converter;


    public ProductSourceFlow(ChannelContext source, ProductDataSourceImpl converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super List<LivestreamProduct>> collector, Continuation<? super Unit> continuation) {
        // A new ProductCollector is made per call, so separate collections share only the
        // converter.
        Object collect = source.collect(new ProductCollector(collector, converter), continuation);
        // The suspension marker passes through so the caller suspends; otherwise Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
