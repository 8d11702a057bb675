/*
 * Posts one GraphQL query for a livestream's replay actions and turns the answer into highlight
 * and unhighlight actions sorted by time. HTTP failure, no body, a missing data path or malformed
 * JSON gives null. Entries lacking an entity, an id, or a known type or action are skipped.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.network.http.HttpClient

/**
 * Fetches the actions the host took during a livestream (entities highlighted and unhighlighted),
 * with the second of the replay each one happened at, from the SDK's GraphQL endpoint.
 */
internal class LivestreamReplayActionsApi(
    private val httpClient: HttpClient,
    private val graphqlUrl: String,
) {

    /**
     * The replay's actions in time order, or null when they could not be fetched or read.
     */
    suspend fun getActions(livestreamId: String): List<TimedReplayAction>? {
        // The body is the usual GraphQL shape: the query text plus a variables object carrying the
        // livestream id.
        val body = JsonObject().apply {
            addProperty("query", QUERY)
            add("variables", JsonObject().apply { addProperty("id", livestreamId) })
        }.toString()
        val response = httpClient.post(graphqlUrl, body)
        val responseBody = response.body
        if (!response.isSuccessful || responseBody == null) return null
        return try {
            JsonParser.parseString(responseBody).asJsonObject
                .getAsJsonObject("data")?.getAsJsonObject("livestream")
                ?.getAsJsonArray("replayActions")
                ?.mapNotNull { element ->
                    val action = element.asJsonObject
                    val entity = action.getAsJsonObject("entity") ?: return@mapNotNull null
                    val livestreamEntity = toEntity(entity.get("type")?.asString, entity.get("id")?.asString)
                        ?: return@mapNotNull null
                    val replayAction = when (action.get("action")?.asString) {
                        "highlight" -> LivestreamReplayAction.HighlightEntity(livestreamEntity)
                        "unhighlight" -> LivestreamReplayAction.UnhighlightEntity(livestreamEntity)
                        else -> return@mapNotNull null
                    }
                    // A missing time counts as 0.0, the start of the replay.
                    TimedReplayAction(action.get("time")?.asDouble ?: 0.0, replayAction)
                }
                ?.sortedBy { it.timeSeconds }
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            // Thrown by asJsonObject when the answer or an entry is not a JSON object.
            null
        } catch (e: ClassCastException) {
            // Thrown when a member fetched as an object or array is of another JSON kind.
            null
        }
    }

    /**
     * The id must be present; the type picks one of four entity kinds, and any other type gives
     * null.
     */
    private fun toEntity(type: String?, id: String?): LivestreamEntity? {
        id ?: return null
        return when (type) {
            "poll" -> LivestreamEntity.PollEntity(id)
            "question" -> LivestreamEntity.QuestionEntity(id)
            "giveaway" -> LivestreamEntity.GiveawayEntity(id)
            "product" -> LivestreamEntity.ProductEntity(id)
            else -> null
        }
    }

    private companion object {
        /**
         * \$ keeps a literal dollar sign for the GraphQL variable instead of Kotlin string
         * interpolation.
         */
        const val QUERY =
            "query(\$id: ID!) { livestream(id: \$id) { replayActions { time action entity { id type } } } }"
    }
}

/**
 * A replayed action and the second of the replay it happened at.
 */
internal data class TimedReplayAction(
    val timeSeconds: Double,
    val action: LivestreamReplayAction,
)
