/*
 * Forwards the question that each "create_interaction" message creates, skipping the messages that
 * toNewQuestion maps to null.
 */
package com.zendevia.channelconn.internal.question

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.question.LivestreamQuestion
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionAnswerCollector(
    private val downstream: FlowCollector<LivestreamQuestion>,
    private val converter: QuestionConverter,
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        converter.toNewQuestion(value)?.let { downstream.emit(it) }
    }
}
