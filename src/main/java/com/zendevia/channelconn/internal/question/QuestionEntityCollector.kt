/*
 * Turns each entity repository update into exactly one question highlight event and forwards it.
 * Unlike the product mapping, it skips no update.
 */
package com.zendevia.channelconn.internal.question

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.internal.entity.EntityCleared
import com.zendevia.channelconn.internal.entity.EntityHighlighted
import com.zendevia.channelconn.internal.entity.EntityIdle
import com.zendevia.channelconn.internal.entity.EntityListUpdate
import com.zendevia.channelconn.internal.entity.EntityRefreshed
import com.zendevia.channelconn.internal.entity.EntityReset
import com.zendevia.channelconn.internal.entity.EntityUnhighlighted
import com.zendevia.channelconn.internal.entity.EntityUpdate
import com.zendevia.channelconn.question.LivestreamQuestionHighlightEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every update maps to one event, as for polls: a highlight of something other than a question
 * resets to no question, and a list update resets to its first question.
 */
internal class QuestionEntityCollector(
    private val downstream: FlowCollector<LivestreamQuestionHighlightEvent>,
    private val converter: QuestionConverter,
) : FlowCollector<EntityUpdate> {
    override suspend fun emit(value: EntityUpdate) {
        // Cleared, reset, refreshed and idle all give ResetEvent(null). So does a highlight or
        // unhighlight of another kind, for example a poll, and downstream then sees no highlighted
        // question. A list update of [product, question A, question B] resets to question A.
        val event = when (value) {
            is EntityHighlighted -> (value.entity as? LivestreamEntity.QuestionEntity)
                ?.let { LivestreamQuestionHighlightEvent.SingleEvent.Highlighted(it) }
                ?: LivestreamQuestionHighlightEvent.ResetEvent(null)
            is EntityUnhighlighted -> (value.entity as? LivestreamEntity.QuestionEntity)
                ?.let { LivestreamQuestionHighlightEvent.SingleEvent.UnHighlighted(it) }
                ?: LivestreamQuestionHighlightEvent.ResetEvent(null)
            is EntityCleared, is EntityReset, is EntityRefreshed, is EntityIdle ->
                LivestreamQuestionHighlightEvent.ResetEvent(null)
            is EntityListUpdate -> LivestreamQuestionHighlightEvent.ResetEvent(
                value.entities.filterIsInstance<LivestreamEntity.QuestionEntity>().firstOrNull()
            )
        }
        // The when covers every EntityUpdate case and each case gives a non-null event, so this
        // emit always runs.
        downstream.emit(event)
    }
}
