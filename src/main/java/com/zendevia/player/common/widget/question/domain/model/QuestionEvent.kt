package com.zendevia.player.common.widget.question.domain.model

import com.zendevia.common.Interaction

/**
 * What happens to the question widget: a question is pinned or unpinned, or the widget is reset
 * to the pinned question it carries (or to none).
 */
sealed interface QuestionEvent {
    sealed interface Question : QuestionEvent {
        val question: Interaction.Question

        data class Pinned(override val question: Interaction.Question) : Question

        data class UnPinned(override val question: Interaction.Question) : Question
    }

    data class Reset(val pinnedQuestion: Question.Pinned?) : QuestionEvent
}
