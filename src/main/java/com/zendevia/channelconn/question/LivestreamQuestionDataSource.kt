package com.zendevia.channelconn.question

import kotlinx.coroutines.flow.Flow

/**
 * The questions of a livestream: those active when joining, each new one, and which one the host
 * highlights. Answering is a suspending call whose failures come back as result values.
 */
interface LivestreamQuestionDataSource {
    val initialQuestionsFlow: Flow<List<LivestreamQuestion>>

    val newQuestionFlow: Flow<LivestreamQuestion>

    val questionHighlightEventFlow: Flow<LivestreamQuestionHighlightEvent>

    suspend fun questionInteract(id: String, answer: String?, email: String?): LivestreamQuestionInteractResult
}
