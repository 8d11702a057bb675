package com.zendevia.player.common.widget.question.domain

import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import kotlinx.coroutines.flow.Flow

/**
 * The question events of the content playing (live or replay), and sending the viewer's answer.
 */
interface QuestionEventsRepository {
    suspend fun observeEvents(): Flow<QuestionEvent>

    suspend fun sendQuestionAnswer(id: String, answer: String?, email: String?): SendQuestionAnswerResult
}
