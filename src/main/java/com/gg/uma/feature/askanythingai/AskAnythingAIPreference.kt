/*
 * Keeps the chat assistant's session in a private SharedPreferences file: conversation id, turn
 * index, a cache timestamp and the chat list stored as JSON. The preferences come lazily from a
 * nullable Context. Without a Context, every write is skipped and every read returns its default.
 * checkAndResetConversation clears all four keys once the stored timestamp is more than an hour
 * old, then writes the current time.
 */
package com.gg.uma.feature.askanythingai

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIChatUiModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Date

class AskAnythingAIPreference (
    private val context: Context? = null
) {
    /**
     * Null when no Context was passed, which turns every later call into a no-op or a default.
     */
    private val settings: SharedPreferences? by lazy {
        context?.getSharedPreferences(
            PREFERENCE_ASK_ANYTHING_AI,
            Context.MODE_PRIVATE
        )
    }

    // conversation state
    fun fetchConversationID(): String? = settings?.getString(CONVERSATION_ID, null)

    fun saveConversationID(id: String) {
        settings?.edit()?.putString(CONVERSATION_ID, id)?.apply()
    }

    fun fetchTurnIndex(): Int = settings?.getInt(TURN_INDEX, 0) ?: 0

    fun saveTurnIndex(count: Int) {
        settings?.edit()?.putInt(TURN_INDEX, count)?.apply()
    }

    /**
     * Read then write with no lock; with nothing stored, the default 0 becomes 1.
     */
    fun incrementTurnIndex() {
        saveTurnIndex(fetchTurnIndex() + 1)
    }

    // chat history cache
    var askAnythingAiCacheTimestamp: Long
        get() = settings?.getLong(ASK_ANYTHING_AI_CACHE_TIMESTAMP, 0L) ?: 0L
        set(timestamp) {
            settings?.edit()?.let { editor ->
                editor.putLong(ASK_ANYTHING_AI_CACHE_TIMESTAMP, timestamp)
                editor.apply()
            }
        }

    fun checkAndResetConversation() {
        if (isResetConversationNeeded()) {
            resetConversation()
        }
        // Written after any reset, so the timestamp that reset removed is stored again and every
        // call restarts the one-hour window.
        askAnythingAiCacheTimestamp = Date().time
    }

    fun isResetConversationNeeded(): Boolean {
        // With no stored timestamp the default is 0, so the age equals the current epoch time and
        // a reset is needed. An age of 3,600,000 ms does not trigger a reset, but 3,600,001 ms
        // does.
        val cacheAgeMs: Long = Date().time - askAnythingAiCacheTimestamp
        // one hour in milliseconds
        val isOlderThanOneHour = cacheAgeMs > 3600000L
        return isOlderThanOneHour
    }

    fun saveChatListToPreferences(chatList: List<AskAnythingAIChatUiModel>) {
        // This builder writes NaN and infinite floats instead of throwing on them.
        val gson: Gson = GsonBuilder().serializeSpecialFloatingPointValues().create()
        val json = gson.toJson(chatList)
        settings?.edit()?.let { editor ->
            editor.putString(ASK_ANYTHING_AI_CHAT_HISTORY, json)
            editor.apply()
        }
    }

    fun retrieveChatListFromPreferences(): List<AskAnythingAIChatUiModel> {
        val gson: Gson = GsonBuilder().create()
        val json = settings?.getString(ASK_ANYTHING_AI_CHAT_HISTORY, null)
        return if (json != null) {
            val type = object : TypeToken<List<AskAnythingAIChatUiModel>>() {}.type
            // The TypeToken keeps the list's element type for Gson. If the stored JSON parses to
            // null, the !! throws.
            gson.fromJson<List<AskAnythingAIChatUiModel>>(json, type)!!
        } else {
            emptyList()
        }
    }

    /**
     * A single editor applies all four removals together.
     */
    fun resetConversation() {
        val editor = settings?.edit()
        editor?.remove(CONVERSATION_ID)
        editor?.remove(TURN_INDEX)
        editor?.remove(ASK_ANYTHING_AI_CACHE_TIMESTAMP)
        editor?.remove(ASK_ANYTHING_AI_CHAT_HISTORY)
        editor?.apply()
    }

    companion object {
        private const val PREFERENCE_ASK_ANYTHING_AI = "PrefAskAnythingAI"
        private const val CONVERSATION_ID = "ConversationID"
        private const val TURN_INDEX = "TurnIndex"
        private const val ASK_ANYTHING_AI_CACHE_TIMESTAMP = "askAnythingAiCacheTimestamp"
        private const val ASK_ANYTHING_AI_CHAT_HISTORY = "askAnythingAiChatHistory"
    }
}
