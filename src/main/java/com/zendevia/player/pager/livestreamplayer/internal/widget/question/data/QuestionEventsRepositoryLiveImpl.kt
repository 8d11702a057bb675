/*
 * Turns the livestream's questions and highlight events into pin, unpin and reset events, and
 * sends answers back. The initial questions and each new question are merged into one flow, which
 * is combined with the highlight flow. On each emission the questions are added to a shared set,
 * and the latest highlight event is then resolved against that set. A question that the data store
 * marks as answered is never pinned. Sending an answer records the question as answered before the
 * network call is made.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.question.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.question.LivestreamQuestion
import com.zendevia.channelconn.question.LivestreamQuestionDataSource
import com.zendevia.channelconn.question.LivestreamQuestionHighlightEvent
import com.zendevia.channelconn.question.LivestreamQuestionInteractResult
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.SendQuestionAnswerResult
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class QuestionEventsRepositoryLiveImpl(
    private val livestreamQuestionDataSource: LivestreamQuestionDataSource,
    private val dataStore: QuestionAnsweredDataStore,
) : QuestionEventsRepository {

    /**
     * Grows across emissions and is never cleared, so a highlight can match a question that
     * arrived in any earlier batch.
     */
    private val questions: MutableSet<LivestreamQuestion> = mutableSetOf()

    private val questionsFlow = merge(
        livestreamQuestionDataSource.initialQuestionsFlow,
        livestreamQuestionDataSource.newQuestionFlow.map { listOf(it) },
    )

    override suspend fun observeEvents(): Flow<QuestionEvent> =
        combine(questionsFlow, livestreamQuestionDataSource.questionHighlightEventFlow) { questions, event ->
            this.questions += questions
            // combine re-runs when either flow emits, so a new question also re-maps the last
            // highlight event. Events that map to null are dropped by filterNotNull.
            event.toQuestionEvent(this.questions.toList())
        }.filterNotNull()

    private fun LivestreamQuestionHighlightEvent.toQuestionEvent(
        questions: List<LivestreamQuestion>,
    ): QuestionEvent? = when (this) {
        is LivestreamQuestionHighlightEvent.ResetEvent -> toQuestionResetEvent(questions)
        is LivestreamQuestionHighlightEvent.SingleEvent.Highlighted -> toQuestionPinnedEvent(questions)
        is LivestreamQuestionHighlightEvent.SingleEvent.UnHighlighted -> toQuestionUnPinnedEvent(questions)
        else -> null
    }

    private fun LivestreamQuestionHighlightEvent.ResetEvent.toQuestionResetEvent(
        questions: List<LivestreamQuestion>,
    ): QuestionEvent.Reset {
        // The pin is left empty if the highlighted question is already answered or is not among
        // the known questions.
        val pinnedQuestion =
            highlightedQuestionEntity
                ?.takeIf {
                    !dataStore.isQuestionAnswered(
                        it.id,
                    )
                }
                ?.toQuestion(questions)
                ?.let(QuestionEvent.Question::Pinned)
        return QuestionEvent.Reset(pinnedQuestion)
    }

    /**
     * If the question is unknown or already answered, this emits Reset(null) to clear the pin
     * rather than emitting nothing.
     */
    private fun LivestreamQuestionHighlightEvent.SingleEvent.Highlighted.toQuestionPinnedEvent(
        questions: List<LivestreamQuestion>,
    ): QuestionEvent = questionEntity.toQuestion(questions)
        ?.takeIf { !dataStore.isQuestionAnswered(it.id) }
        ?.let(QuestionEvent.Question::Pinned)
        ?: QuestionEvent.Reset(pinnedQuestion = null)

    /**
     * An unknown question gives null, which observeEvents then drops. The answered state is not
     * checked here.
     */
    private fun LivestreamQuestionHighlightEvent.SingleEvent.UnHighlighted.toQuestionUnPinnedEvent(
        questions: List<LivestreamQuestion>,
    ): QuestionEvent.Question.UnPinned? = questionEntity.toQuestion(questions)
        ?.let(QuestionEvent.Question::UnPinned)

    /**
     * Only a QuestionEntity can resolve. Any other entity type, or an id that is not in the list,
     * gives null, and the first question with a matching id wins.
     */
    private fun LivestreamEntity.toQuestion(
        questions: List<LivestreamQuestion>,
    ): Interaction.Question? = (this as? LivestreamEntity.QuestionEntity)?.let { questionEntity ->
        questions
            .firstOrNull { it.id == questionEntity.id }
            ?.toLivestreamQuestion()
    }

    override suspend fun sendQuestionAnswer(
        id: String,
        answer: String?,
        email: String?,
    ): SendQuestionAnswerResult =
        dataStore.storeQuestionAnswered(id).run {
            // run sequences this call after the answered flag has been stored. If the call fails,
            // the question stays marked as answered and will not be pinned again.
            when (val result = livestreamQuestionDataSource.questionInteract(id, answer, email)) {
                LivestreamQuestionInteractResult.Success -> SendQuestionAnswerResult.Success
                LivestreamQuestionInteractResult.Failure.TimeOut -> SendQuestionAnswerResult.Failed("Time out")
                LivestreamQuestionInteractResult.Failure.NoConnection -> SendQuestionAnswerResult.Failed("No connection")
                is LivestreamQuestionInteractResult.Failure.UnknownError -> SendQuestionAnswerResult.Failed(
                    result.cause,
                )
            }
        }

    companion object {
        /**
         * Copies only id, prompt and isEmailRequired into the interaction model.
         */
        private fun LivestreamQuestion.toLivestreamQuestion() = Interaction.Question(
            id = id,
            prompt = prompt,
            isEmailRequired = isEmailRequired,
        )
    }
}
