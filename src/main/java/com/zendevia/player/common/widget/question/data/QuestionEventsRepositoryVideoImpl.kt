/*
 * Finds the questions of one video in the feed element repository and offers, as a one-shot flow,
 * the first one not yet marked answered in the data store, or a reset when none is left. Answers
 * go to the interaction service on the IO dispatcher. A success or an already-answered reply
 * records the question id in the store, so the next observeEvents call skips that question.
 */
package com.zendevia.player.common.widget.question.data

import com.zendevia.common.Interaction
import com.zendevia.common.feed.Video
import com.zendevia.player.common.BasicFeedElementRepository
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.data.model.QuestionInteractionResult
import com.zendevia.player.common.widget.question.data.service.QuestionInteractionService
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.SendQuestionAnswerResult
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * The question of a video: the first question among the video's interactions is pinned while the
 * video plays, unless the viewer has answered it already.
 */
internal class QuestionEventsRepositoryVideoImpl(
    private val videoId: String,
    private val feedElementRepository: BasicFeedElementRepository,
    private val questionInteractionService: QuestionInteractionService,
    private val dataStore: QuestionAnsweredDataStore,
) : QuestionEventsRepository {

    private fun questions(): List<Interaction.Question> {
        // A null result, or an element that is not a Video, gives an empty list, so observeEvents
        // emits a reset and sendQuestionAnswer fails with "Question not found".
        val video = feedElementRepository.getFeedElementById(videoId) as? Video ?: return emptyList()
        return video.interactions.filterIsInstance<Interaction.Question>()
    }

    override suspend fun observeEvents(): Flow<QuestionEvent> {
        // Example: if q1 is answered and q2 is not, this gives Pinned(q2). The flow holds that
        // single event, so a later answer only shows on a new call.
        val question = questions().firstOrNull { !dataStore.isQuestionAnswered(it.id) }
        return flowOf(
            if (question != null) QuestionEvent.Question.Pinned(question) else QuestionEvent.Reset(null)
        )
    }

    override suspend fun sendQuestionAnswer(
        id: String,
        answer: String?,
        email: String?,
    ): SendQuestionAnswerResult {
        return withContext(Dispatchers.IO) {
            val question = questions().find { it.id == id }
                ?: return@withContext SendQuestionAnswerResult.Failed("Question not found")
            when (val result = questionInteractionService.submitInteraction(question, answer, email)) {
                is QuestionInteractionResult.Success -> {
                    dataStore.storeQuestionAnswered(id)
                    SendQuestionAnswerResult.Success
                }

                is QuestionInteractionResult.Failed -> {
                    SendQuestionAnswerResult.Failed(result.throwable?.message ?: "Unknown error")
                }

                // Stored like a success, so the question is not pinned again.
                QuestionInteractionResult.AlreadyAnswered -> {
                    dataStore.storeQuestionAnswered(id)
                    SendQuestionAnswerResult.AlreadyAnswered
                }
            }
        }
    }
}
