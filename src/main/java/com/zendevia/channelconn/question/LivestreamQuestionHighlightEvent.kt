package com.zendevia.channelconn.question

import com.zendevia.channelconn.LivestreamEntity

/**
 * A question highlighted or unhighlighted by the host, or a reset to the one highlighted question
 * (or none). Not sealed, so a when over it needs an else branch; SingleEvent is sealed.
 */
interface LivestreamQuestionHighlightEvent {

    sealed interface SingleEvent : LivestreamQuestionHighlightEvent {
        val questionEntity: LivestreamEntity.QuestionEntity

        data class Highlighted(override val questionEntity: LivestreamEntity.QuestionEntity) : SingleEvent
        data class UnHighlighted(override val questionEntity: LivestreamEntity.QuestionEntity) : SingleEvent
    }

    data class ResetEvent(val highlightedQuestionEntity: LivestreamEntity.QuestionEntity?) : LivestreamQuestionHighlightEvent
}
