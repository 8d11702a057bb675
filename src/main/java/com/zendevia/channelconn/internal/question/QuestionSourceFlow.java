/*
 * Presents a ChannelContext as a flow of LivestreamQuestion lists; collecting it collects the
 * context through a QuestionCollector holding the caller's collector and the QuestionConverter.
 */
package com.zendevia.channelconn.internal.question;

import com.zendevia.channelconn.internal.ChannelContext;

import com.zendevia.channelconn.question.LivestreamQuestion;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class QuestionSourceFlow implements Flow<List<LivestreamQuestion>> {
    /**
     * Stored as a raw Flow; the constructor accepts a ChannelContext, which must therefore itself
     * be a Flow.
     */
    public final Flow source;
    public final QuestionConverter converter;

    public QuestionSourceFlow(ChannelContext source, QuestionConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super List<LivestreamQuestion>> collector, Continuation<? super Unit> continuation) {
        Object collect = source.collect(new QuestionCollector(collector, converter), continuation);
        // Passes the suspension marker back unchanged, otherwise Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
