/*
 * Builds a GraphQL request body from the mutation and its poll, device and answer variables, posts
 * it with headers from the token the authenticator returns, and maps the reply to a
 * SendPollInteractionResult. An unsuccessful response or empty body gives Failed with the error
 * message or the HTTP code; a body that cannot be read as a JSON object gives Failed with the
 * parse message. A body without errors is Success; otherwise the first error's message decides
 * between AlreadyAnswered and Failed.
 */
package com.zendevia.player.common.widget.poll.data.service

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zendevia.authentication.Authenticator
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult

/**
 * Sends the viewer's vote on a poll to the SDK's GraphQL endpoint, as this device and with the
 * current session token.
 */
internal class PollInteractionService(
    private val deviceId: String,
    private val tokenProvider: Authenticator,
    private val httpClient: HttpClient,
    private val graphqlUrl: String,
) {

    suspend fun submitInteraction(pollId: String, selectedOption: String): SendPollInteractionResult {
        val variables = JsonObject().apply {
            addProperty("interactionId", pollId)
            addProperty("deviceId", deviceId)
            addProperty("answer", selectedOption)
        }
        val body = JsonObject().apply {
            addProperty("query", MUTATION)
            add("variables", variables)
        }.toString()
        val token = tokenProvider.getRefreshedToken()
        val response = httpClient.post(graphqlUrl, body, token.buildHeaders())
        val responseBody = response.body
        if (!response.isSuccessful || responseBody == null) {
            return SendPollInteractionResult.Failed(response.error?.message ?: "HTTP ${response.code}")
        }
        val errorMessage = try {
            val root = JsonParser.parseString(responseBody).asJsonObject
            // Only the first entry of errors is read; a missing errors array, or a first entry
            // with no message, counts as no error and so as Success.
            root.getAsJsonArray("errors")?.firstOrNull()?.asJsonObject?.get("message")?.asString
        } catch (e: JsonParseException) {
            return SendPollInteractionResult.Failed(e.message)
        } catch (e: IllegalStateException) {
            return SendPollInteractionResult.Failed(e.message)
        }
        return when {
            errorMessage == null -> SendPollInteractionResult.Success
            // A case-insensitive substring check: any message containing "already" maps to
            // AlreadyAnswered.
            errorMessage.contains(ALREADY_ANSWERED, ignoreCase = true) -> SendPollInteractionResult.AlreadyAnswered
            else -> SendPollInteractionResult.Failed(errorMessage)
        }
    }

    private companion object {
        const val ALREADY_ANSWERED = "already"
        const val MUTATION =
            "mutation(\$interactionId: ID!, \$deviceId: String!, \$answer: String) " +
                "{ createInteractionResponse(interactionId: \$interactionId, deviceId: \$deviceId, " +
                "answer: \$answer) { id } }"
    }
}
