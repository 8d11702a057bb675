/*
 * Posts one GraphQL query for a livestream's replay chat and maps each entry to a ChatMessage,
 * sorted by the second it was sent. HTTP failure, no body, a missing data path or malformed JSON
 * gives null. Only entries with no id are skipped; other missing fields get defaults.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zendevia.network.http.HttpClient
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatUserType

/**
 * Fetches the chat messages of a livestream, with the second of the replay each was sent at, from
 * the SDK's GraphQL endpoint.
 */
internal class LivestreamReplayMessagesApi(
    private val httpClient: HttpClient,
    private val graphqlUrl: String,
) {

    /**
     * The replay's messages in time order, or null when they could not be fetched or read.
     */
    suspend fun getMessages(livestreamId: String): List<ChatMessage>? {
        val body = JsonObject().apply {
            addProperty("query", QUERY)
            add("variables", JsonObject().apply { addProperty("id", livestreamId) })
        }.toString()
        val response = httpClient.post(graphqlUrl, body)
        val responseBody = response.body
        // Null, not an empty list, marks a failed fetch.
        if (!response.isSuccessful || responseBody == null) return null
        return try {
            JsonParser.parseString(responseBody).asJsonObject
                .getAsJsonObject("data")?.getAsJsonObject("livestream")
                ?.getAsJsonArray("replayMessages")
                ?.mapNotNull { element ->
                    val message = element.asJsonObject
                    // An entry with no id is dropped before building; a missing time becomes 0.0,
                    // and userType is lowercased first, so "Host" gives HOST while any other or
                    // missing value gives VIEWER.
                    ChatMessage(
                        id = message.get("id")?.asString ?: return@mapNotNull null,
                        elapsedTime = message.get("time")?.asDouble ?: 0.0,
                        username = message.get("username")?.asString.orEmpty(),
                        userType = when (message.get("userType")?.asString?.lowercase()) {
                            "host" -> ChatUserType.HOST
                            "moderator" -> ChatUserType.MODERATOR
                            else -> ChatUserType.VIEWER
                        },
                        messageText = message.get("text")?.asString.orEmpty(),
                    )
                }
                ?.sortedBy { it.elapsedTime }
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            // Thrown by asJsonObject when the answer or an entry is not a JSON object.
            null
        } catch (e: ClassCastException) {
            // Thrown when a member fetched as an object or array is of another kind.
            null
        }
    }

    private companion object {
        /**
         * \$ keeps a literal dollar sign for the GraphQL variable.
         */
        const val QUERY =
            "query(\$id: ID!) { livestream(id: \$id) { replayMessages { id time username userType text } } }"
    }
}
