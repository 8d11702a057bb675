package com.zendevia.channelconn.internal.question

import com.zendevia.channelconn.internal.ChannelConnection
import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.internal.MessageObservable
import com.zendevia.channelconn.internal.NoConnectionResult
import com.zendevia.channelconn.internal.SuccessResult
import com.zendevia.channelconn.internal.TimeOutResult
import com.zendevia.channelconn.internal.UnknownErrorResult
import com.zendevia.channelconn.internal.entity.EntityRepository
import com.zendevia.channelconn.question.LivestreamQuestion
import com.zendevia.channelconn.question.LivestreamQuestionDataSource
import com.zendevia.channelconn.question.LivestreamQuestionHighlightEvent
import com.zendevia.channelconn.question.LivestreamQuestionInteractResult
import kotlinx.coroutines.flow.Flow

/**
 * Questions come as interactions of type "question": listed in the join reply ("interactions")
 * and one by one in "create_interaction" messages; highlights come from the shared entity
 * repository. The observable must be a ChannelConnection, or the cast throws while the source is
 * built.
 */
internal class QuestionConverter(
    messageObservable: MessageObservable,
    private val entityRepository: EntityRepository,
) : LivestreamQuestionDataSource {
    private val context = (messageObservable as ChannelConnection).context

    override val initialQuestionsFlow: Flow<List<LivestreamQuestion>> = QuestionSourceFlow(context, this)

    override val newQuestionFlow: Flow<LivestreamQuestion> = QuestionAnswerFlow(context, this)

    override val questionHighlightEventFlow: Flow<LivestreamQuestionHighlightEvent> =
        QuestionEntityFlow(entityRepository.entityDataFlow, this)

    override suspend fun questionInteract(id: String, answer: String?, email: String?): LivestreamQuestionInteractResult =
        when (val result = entityRepository.interact(id, mapOf("answer" to answer, "email" to email))) {
            is SuccessResult -> LivestreamQuestionInteractResult.Success
            TimeOutResult -> LivestreamQuestionInteractResult.Failure.TimeOut
            NoConnectionResult -> LivestreamQuestionInteractResult.Failure.NoConnection
            is UnknownErrorResult -> LivestreamQuestionInteractResult.Failure.UnknownError(
                result.error?.message ?: "Unknown error"
            )
        }

    /** The questions listed in a non-error join reply, or null for any other message. */
    fun toInitialQuestions(message: ChannelMessage): List<LivestreamQuestion>? {
        if (message.type != "phx_reply" || message.status == "error") return null
        return (message.payload["interactions"] as? List<*>)?.mapNotNull { (it as? Map<*, *>)?.toQuestion() }
    }

    /** The question a "create_interaction" message creates, or null. */
    fun toNewQuestion(message: ChannelMessage): LivestreamQuestion? {
        if (message.type != "create_interaction") return null
        return (message.payload["interaction"] as? Map<*, *>)?.toQuestion()
    }

    private fun Map<*, *>.toQuestion(): LivestreamQuestion? {
        if (this["type"] != "question") return null
        val id = this["id"] as? String ?: return null
        return LivestreamQuestion(
            id = id,
            prompt = this["prompt"] as? String ?: "",
            isEmailRequired = this["email_required"] as? Boolean ?: false,
        )
    }
}
