/*
 * Converts replayed livestream actions into question widget events and submits viewer answers for
 * questions listed in the livestream details. observeEvents first fetches the details and keeps
 * only their questions, then maps each replay event through mapToQuestionEvent, dropping nulls.
 * The cached questions list is shared by the event mapping and sendQuestionAnswer; it is filled
 * only inside observeEvents, so answers sent before that call fail with "Question not found".
 * Successful or already-answered submissions are recorded in the data store, which makes later
 * highlights of that question map to Reset instead of Pinned.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.question.data

import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.data.model.QuestionInteractionResult
import com.zendevia.player.common.widget.question.data.service.QuestionInteractionService
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.SendQuestionAnswerResult
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class QuestionEventsRepositoryReplayImpl(
    private val streamableId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val actionsRepository: LivestreamReplayActionsRepository,
    private val interactionService: QuestionInteractionService,
    private val dataStore: QuestionAnsweredDataStore,
    private val logger: LivestreamLogger
) : QuestionEventsRepository {

    /**
     * Keeps its previous value when the details fetch fails, so on a first failure every highlight
     * maps to Reset and every unhighlight is dropped.
     */
    private var questions: List<Interaction.Question> = emptyList()

    override suspend fun observeEvents(): Flow<QuestionEvent> {
        // Runs before the flow is returned, so every event the flow maps is checked against the
        // freshly loaded list.
        loadQuestions()

        return actionsRepository.actionsFlow.mapNotNull { event ->
            event.toQuestionEvent()
        }
    }

    fun ReplayEvent<out LivestreamReplayAction>.toQuestionEvent(): QuestionEvent? {
        return when (this) {
            is ReplayEvent.NewEvent -> mapToQuestionEvent(data)
            is ReplayEvent.ResetEvent -> {
                // On reset, restore the last question still pinned in the earlier actions
                val launchedQuestion = previousData.toLaunchedQuestionEvent()
                // With no earlier pinned question, a reset clears the widget.
                launchedQuestion ?: QuestionEvent.Reset(null)
            }
        }
    }

    private fun List<LivestreamReplayAction>.toLaunchedQuestionEvent(): QuestionEvent.Question.Pinned? {
        // Only the last mapped event counts, and only if it is Pinned. For example, [Highlight A,
        // Unhighlight A] maps to [Pinned A, Reset]; the last is Reset, so the cast yields null.
        return mapNotNull {
            mapToQuestionEvent(it)
        }.lastOrNull() as? QuestionEvent.Question.Pinned
    }

    override suspend fun sendQuestionAnswer(
        id: String,
        answer: String?,
        email: String?,
    ): SendQuestionAnswerResult {
        return withContext(Dispatchers.IO) {
            // Looks up the cached list, so an id missing from the loaded details fails without
            // calling the service.
            val diamondQuestion = questions.find { it.id == id }
                ?: return@withContext SendQuestionAnswerResult.Failed("Question not found")

            val interactionResult = interactionService.submitInteraction(
                diamondQuestion,
                answer,
                email
            )

            return@withContext when (interactionResult) {
                is QuestionInteractionResult.Success -> {
                    // Storing the id stops the replay from pinning this question again.
                    dataStore.storeQuestionAnswered(id)
                    SendQuestionAnswerResult.Success
                }

                is QuestionInteractionResult.Failed -> {
                    // A failure with no throwable or no message falls back to "Unknown error".
                    SendQuestionAnswerResult.Failed(
                        interactionResult.throwable?.message ?: "Unknown error"
                    )
                }

                QuestionInteractionResult.AlreadyAnswered -> {
                    // Stored the same way as a success, so the question stays unpinned while the
                    // caller still learns it was answered before.
                    dataStore.storeQuestionAnswered(id)
                    SendQuestionAnswerResult.AlreadyAnswered
                }
            }
        }
    }

    private suspend fun loadQuestions() {
        withContext(Dispatchers.IO) {
            val detailsResult = livestreamDetailsRepository.getLivestreamDetail(streamableId)
            when (detailsResult) {
                is LivestreamDetailResult.Failed -> {
                    // The failure is only logged; observeEvents still returns the action flow.
                    logger.e(
                        message = "Error fetching livestream detail",
                        throwable = detailsResult.throwable
                    )
                }

                is LivestreamDetailResult.Success -> {
                    val interactions = detailsResult.livestreamDetail.interactions
                    // Interactions that are not questions are discarded.
                    questions = interactions.mapNotNull { it as? Interaction.Question }
                }
            }
        }
    }

    private fun mapToQuestionEvent(action: LivestreamReplayAction): QuestionEvent? {
        return when (action) {
            is LivestreamReplayAction.HighlightEntity -> {
                val question =
                    questions.firstOrNull { it.id == action.entity.id }
                if (question != null) {
                    // Answered questions reset the widget rather than being shown again.
                    if (dataStore.isQuestionAnswered(question.id)) {
                        QuestionEvent.Reset(null)
                    } else {
                        QuestionEvent.Question.Pinned(question)
                    }
                } else {
                    // Highlighting an entity that is not a known question also clears any pinned
                    // question.
                    QuestionEvent.Reset(null)
                }
            }

            is LivestreamReplayAction.UnhighlightEntity -> {
                val question = questions.firstOrNull { it.id == action.entity.id }
                // Unhighlights of unknown entities map to null and are dropped, leaving the
                // current question untouched.
                if (question != null) QuestionEvent.Reset(null) else null
            }

            else -> {
                // Other action types produce no question event.
                null
            }
        }
    }
}
