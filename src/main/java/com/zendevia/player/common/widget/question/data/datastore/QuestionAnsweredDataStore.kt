package com.zendevia.player.common.widget.question.data.datastore

import com.zendevia.storage.KeyValueStorage

/**
 * Remembers, across sessions, the questions the viewer has answered, so they are not asked again.
 */
class QuestionAnsweredDataStore(
    private val storage: KeyValueStorage,
) {
    fun isQuestionAnswered(id: String): Boolean = storage.getBoolean(key(id))

    fun storeQuestionAnswered(id: String) {
        storage.setValue(key(id), true)
    }

    private fun key(id: String) = "$ANSWERED_QUESTION_KEY_PREFIX$id"

    private companion object {
        const val ANSWERED_QUESTION_KEY_PREFIX = "answered_question_"
    }
}
