/*
 * Yields LivestreamQuestionHighlightEvent values drawn from a ChannelEntityDataFlow; each
 * collection subscribes the source with a QuestionEntityCollector that pairs the caller's
 * collector with the QuestionConverter.
 */
package com.zendevia.channelconn.internal.question;

import com.zendevia.channelconn.internal.entity.ChannelEntityDataFlow;

import com.zendevia.channelconn.question.LivestreamQuestionHighlightEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class QuestionEntityFlow implements Flow<LivestreamQuestionHighlightEvent> {
    public final Flow source;
    public final QuestionConverter converter;

    public QuestionEntityFlow(ChannelEntityDataFlow source, QuestionConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object collect(FlowCollector<? super LivestreamQuestionHighlightEvent> collector, Continuation<? super Unit> continuation) {
        // Nothing is collected before this call; the flow is cold.
        Object collect = source.collect(new QuestionEntityCollector(collector, converter), continuation);
        // Normalises the result to the Unit contract of collect unless the source suspended.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
