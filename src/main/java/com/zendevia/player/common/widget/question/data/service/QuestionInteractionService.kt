/*
 * Builds a GraphQL request with the question id, device id, answer and email, posts it with
 * headers from a freshly refreshed token, and maps the reply onto QuestionInteractionResult. A
 * failed HTTP call, a missing body or JSON that cannot be read gives Failed. A GraphQL error that
 * mentions the already-answered marker gives AlreadyAnswered, and any other error gives Failed
 * carrying that message.
 */
package com.zendevia.player.common.widget.question.data.service

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zendevia.authentication.Authenticator
import com.zendevia.common.Interaction
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.widget.question.data.model.QuestionInteractionResult

/**
 * Sends the viewer's answer to a question (and the email when the question asks for one) to the
 * SDK's GraphQL endpoint, as this device and with the current session token.
 */
internal class QuestionInteractionService(
    private val deviceId: String,
    private val authenticator: Authenticator,
    private val httpClient: HttpClient,
    private val graphqlUrl: String,
) {

    suspend fun submitInteraction(
        question: Interaction.Question,
        answer: String?,
        email: String?,
    ): QuestionInteractionResult {
        val variables = JsonObject().apply {
            addProperty("interactionId", question.id)
            addProperty("deviceId", deviceId)
            // Gson stores a null answer or email as JSON null, which the nullable mutation
            // variables accept.
            addProperty("answer", answer)
            addProperty("email", email)
        }
        val body = JsonObject().apply {
            addProperty("query", MUTATION)
            add("variables", variables)
        }.toString()
        val token = authenticator.getRefreshedToken()
        val response = httpClient.post(graphqlUrl, body, token.buildHeaders())
        val responseBody = response.body
        // Uses the client's error when there is one, otherwise an exception naming the status,
        // such as "HTTP 500".
        if (!response.isSuccessful || responseBody == null) {
            return QuestionInteractionResult.Failed(
                response.error ?: IllegalStateException("HTTP ${response.code}")
            )
        }
        val errorMessage = try {
            // asJsonObject throws IllegalStateException when the root is not an object. Only the
            // first error's message is read, and a reply with no errors array counts as success.
            val root = JsonParser.parseString(responseBody).asJsonObject
            root.getAsJsonArray("errors")?.firstOrNull()?.asJsonObject?.get("message")?.asString
        } catch (e: JsonParseException) {
            return QuestionInteractionResult.Failed(e)
        } catch (e: IllegalStateException) {
            return QuestionInteractionResult.Failed(e)
        }
        return when {
            errorMessage == null -> QuestionInteractionResult.Success(question)
            // The test is a case-insensitive substring match, so a message like "Question already
            // answered" counts.
            errorMessage.contains(ALREADY_ANSWERED, ignoreCase = true) -> QuestionInteractionResult.AlreadyAnswered
            else -> QuestionInteractionResult.Failed(IllegalStateException(errorMessage))
        }
    }

    private companion object {
        const val ALREADY_ANSWERED = "already"
        const val MUTATION =
            "mutation(\$interactionId: ID!, \$deviceId: String!, \$answer: String, \$email: String) " +
                "{ createInteractionResponse(interactionId: \$interactionId, deviceId: \$deviceId, " +
                "answer: \$answer, email: \$email) { id } }"
    }
}
