/*
 * Produces LivestreamQuestion values from a ChannelContext by collecting the context through a
 * QuestionAnswerCollector that holds the downstream collector and the QuestionConverter.
 */
package com.zendevia.channelconn.internal.question;

import com.zendevia.channelconn.internal.ChannelContext;

import com.zendevia.channelconn.question.LivestreamQuestion;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class QuestionAnswerFlow implements Flow<LivestreamQuestion> {
    public final Flow source;
    public final QuestionConverter converter;

    public QuestionAnswerFlow(ChannelContext source, QuestionConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super LivestreamQuestion> collector, Continuation<? super Unit> continuation) {
        // Each collect builds its own QuestionAnswerCollector, so concurrent collections of this
        // flow never share a collector instance.
        Object collect = source.collect(new QuestionAnswerCollector(collector, converter), continuation);
        // COROUTINE_SUSPENDED goes back unchanged; a completed collection returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
