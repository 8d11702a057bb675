/*
 * Forwards the questions listed in each non-error join reply, through toInitialQuestions; other
 * messages emit nothing.
 */
package com.zendevia.channelconn.internal.question

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.question.LivestreamQuestion
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionCollector(
    private val downstream: FlowCollector<List<LivestreamQuestion>>,
    private val converter: QuestionConverter,
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        converter.toInitialQuestions(value)?.let { downstream.emit(it) }
    }
}
