/*
 * Reads and writes the one stored TokenResult under a single key, parsing it with Gson on each
 * read.
 */
package com.zendevia.authentication.internal.repo.local

import com.google.gson.JsonParseException
import com.zendevia.authentication.internal.TokenResult
import com.zendevia.authentication.internal.log.AuthLogger
import com.zendevia.gson.Gson
import com.zendevia.logger.LogTarget
import com.zendevia.storage.KeyValueStorage

/**
 * Keeps the last issued tokens in the key-value storage, as JSON, so they outlive the process.
 */
internal class AuthLocalDataSource(
    private val storage: KeyValueStorage,
    private val logger: AuthLogger,
    private val gson: Gson,
) {
    fun getTokenResult(): TokenResult? {
        val json = storage.getString(TOKEN_RESULT_KEY)
        // An empty string means nothing is stored, so the caller asks the network.
        if (json.isEmpty()) return null
        return try {
            gson.fromJson(json, TokenResult::class.java)
        } catch (e: JsonParseException) {
            logger.w("Stored token could not be read", LogTarget.LOCAL, e)
            // Dropping the unreadable value makes the next read return null at once instead of
            // failing to parse again.
            storage.clearValue(TOKEN_RESULT_KEY)
            null
        }
    }

    fun saveTokenResult(tokenResult: TokenResult) {
        storage.setValue(TOKEN_RESULT_KEY, gson.toJson(tokenResult))
    }

    fun clear() {
        storage.clearValue(TOKEN_RESULT_KEY)
    }

    private companion object {
        const val TOKEN_RESULT_KEY = "auth_token_result"
    }
}
