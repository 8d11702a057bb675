package com.zendevia.player.common.widget.poll.data.datastore

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zendevia.gson.Gson
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.PlayerLogger
import com.zendevia.storage.KeyValueStorage

/**
 * Remembers, across sessions, the option the viewer voted for in each poll, as a JSON map from
 * poll id to option in the key-value storage.
 */
class PollInteractedDataStore(
    private val keyValueStorage: KeyValueStorage,
    private val gson: Gson,
    private val logger: PlayerLogger,
) {
    /** The option voted for in the poll [pollId], or null when the viewer has not voted. */
    fun getSelectedOption(pollId: String): String? = readInteractions()[pollId]

    fun storeSelectedOption(pollId: String, selectedOption: String) {
        val interactions = readInteractions() + (pollId to selectedOption)
        keyValueStorage.setValue(POLL_INTERACTIONS_KEY, gson.toJson(interactions))
    }

    private fun readInteractions(): Map<String, String> {
        val json = keyValueStorage.getString(POLL_INTERACTIONS_KEY)
        if (json.isEmpty()) return emptyMap()
        return try {
            gson.fromJson<Map<String, String>>(json, interactionsType) ?: emptyMap()
        } catch (e: JsonParseException) {
            logger.w("Stored poll interactions could not be read", LogTarget.LOCAL, e)
            emptyMap()
        }
    }

    private companion object {
        const val POLL_INTERACTIONS_KEY = "poll_interactions"
        val interactionsType = object : TypeToken<Map<String, String>>() {}.type
    }
}
