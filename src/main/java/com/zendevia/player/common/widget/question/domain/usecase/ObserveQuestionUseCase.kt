/*
 * Hands the question event flow straight through from the repository; it adds no filtering, so the
 * repository alone decides what is emitted.
 */
package com.zendevia.player.common.widget.question.domain.usecase

import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import kotlinx.coroutines.flow.Flow

class ObserveQuestionUseCase(
    private val questionEventsRepository: QuestionEventsRepository,
) {
    suspend operator fun invoke(): Flow<QuestionEvent> = questionEventsRepository.observeEvents()
}
