/*
 * Fetches a livestream's interactions and disabled entities with one GraphQL POST and stores each
 * successful result in a map keyed by livestream id, so later calls for the same id return at
 * once. The response JSON is read by hand: each interaction becomes a remote model chosen by its
 * type field, then a domain interaction, with unknown ones dropped. HTTP failures, a missing
 * livestream object, and the JSON errors caught below come back as Failed instead of being thrown.
 * Failed results are not stored, so the next call tries again.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zendevia.common.Interaction
import com.zendevia.network.http.HttpClient
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsGiveawayWinnerRemoteModel
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsInteractionRemoteModel
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model.LivestreamDetailsPollOptionRemoteModel
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetail
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailEntity
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The details of a livestream (its polls, questions and giveaways, and the products the host
 * disabled) from the SDK's GraphQL endpoint; each livestream's details are fetched once.
 */
internal class LivestreamDetailsRepositoryImpl(
    private val httpClient: HttpClient,
    private val graphqlUrl: String,
) : LivestreamDetailsRepository {

    /**
     * A concurrent map, so parallel calls can read and write without corrupting it. The check and
     * the put are separate steps, so two calls that miss for the same id both fetch, and the later
     * put wins.
     */
    private val cache = ConcurrentHashMap<String, LivestreamDetail>()

    override suspend fun getLivestreamDetail(livestreamId: String): LivestreamDetailResult {
        cache[livestreamId]?.let { return LivestreamDetailResult.Success(it) }
        // The body is {"query": QUERY, "variables": {"id": livestreamId}}, the usual
        // GraphQL-over-HTTP shape.
        val body = JsonObject().apply {
            addProperty("query", QUERY)
            add("variables", JsonObject().apply { addProperty("id", livestreamId) })
        }.toString()
        val response = httpClient.post(graphqlUrl, body)
        val responseBody = response.body
        // A non-success status or an empty body gives Failed with the response's error, or, if it
        // has none, an IllegalStateException naming the status, such as "HTTP 500".
        if (!response.isSuccessful || responseBody == null) {
            return LivestreamDetailResult.Failed(response.error ?: IllegalStateException("HTTP ${response.code}"))
        }
        return try {
            // If data.livestream is missing, null or not an object, this return leaves the
            // function directly with a Failed that names the id.
            val livestream = JsonParser.parseString(responseBody).asJsonObject
                .getAsJsonObject("data")?.get("livestream")?.takeIf { it.isJsonObject }?.asJsonObject
                ?: return LivestreamDetailResult.Failed(IllegalStateException("No livestream $livestreamId"))
            // Interactions with an unknown type or no id become Unknown, which toInteraction maps
            // to null, so mapNotNull drops them. A missing array gives an empty list.
            val interactions = livestream.getAsJsonArray("interactions")
                ?.map { it.asJsonObject.toRemoteModel() }
                .orEmpty()
                .mapNotNull { it.toInteraction() }
            val disabledEntities = livestream.getAsJsonArray("disabledEntities")
                ?.map { entity ->
                    val json = entity.asJsonObject
                    // An entity without an id makes asString run on null and throw a
                    // NullPointerException, which fails the whole result. A missing type becomes
                    // an empty string.
                    LivestreamDetailEntity(json.get("id").asString, json.get("type")?.asString.orEmpty())
                }
                .orEmpty()
            // Stored in the map only here, after the whole response has parsed.
            LivestreamDetail(interactions, disabledEntities)
                .also { cache[livestreamId] = it }
                .let { LivestreamDetailResult.Success(it) }
        } catch (e: JsonParseException) {
            // These catches turn Gson parse errors, and the exceptions thrown by its typed getters
            // and casts on an unexpected shape, into Failed.
            LivestreamDetailResult.Failed(e)
        } catch (e: IllegalStateException) {
            LivestreamDetailResult.Failed(e)
        } catch (e: NullPointerException) {
            LivestreamDetailResult.Failed(e)
        } catch (e: ClassCastException) {
            LivestreamDetailResult.Failed(e)
        }
    }

    /**
     * An interaction without an id becomes Unknown. A missing prompt becomes an empty string.
     */
    private fun JsonObject.toRemoteModel(): LivestreamDetailsInteractionRemoteModel {
        val id = get("id")?.asString ?: return LivestreamDetailsInteractionRemoteModel.Unknown
        val prompt = get("prompt")?.asString.orEmpty()
        // Types are matched as exact lowercase strings. The tally is read as an object from option
        // text to count, such as {"Red": 3, "Blue": 1}.
        return when (get("type")?.asString) {
            "poll" -> LivestreamDetailsInteractionRemoteModel.Poll(
                id = id,
                options = getAsJsonArray("options")?.map {
                    // An option without text throws and fails the whole detail through the catches
                    // above.
                    LivestreamDetailsPollOptionRemoteModel(it.asJsonObject.get("text").asString)
                }.orEmpty(),
                prompt = prompt,
                tally = getAsJsonObject("tally")?.entrySet()?.associate { it.key to it.value.asInt }.orEmpty(),
            )

            "question" -> LivestreamDetailsInteractionRemoteModel.Question(
                id = id,
                prompt = prompt,
                collectEmail = get("collectEmail")?.asBoolean ?: false,
            )

            "giveaway" -> LivestreamDetailsInteractionRemoteModel.Giveaway(
                id = id,
                winners = getAsJsonArray("interaction_results")?.map {
                    // A result without a username throws in the same way; a missing results array
                    // gives no winners.
                    LivestreamDetailsGiveawayWinnerRemoteModel(it.asJsonObject.get("username").asString)
                }.orEmpty(),
                prompt = prompt,
                giveawayCelebrationEmoji = get("giveaway_celebration_emoji")?.asString.orEmpty(),
            )

            else -> LivestreamDetailsInteractionRemoteModel.Unknown
        }
    }

    /**
     * Each poll option takes its count from the tally by exact text, or 0 if absent. The total
     * sums every tally value, including keys that match no option. For options Red, Blue and Green
     * with tally {"Red":3,"Blue":1}, the counts are 3, 1 and 0, and the total is 4.
     */
    private fun LivestreamDetailsInteractionRemoteModel.toInteraction(): Interaction? = when (this) {
        is LivestreamDetailsInteractionRemoteModel.Poll -> Interaction.Poll(
            id = id,
            prompt = prompt,
            options = options.map { Interaction.Poll.PollOption(it.text, tally = tally[it.text] ?: 0) },
            total = tally.values.sum(),
        )

        is LivestreamDetailsInteractionRemoteModel.Question -> Interaction.Question(id, prompt, collectEmail)
        is LivestreamDetailsInteractionRemoteModel.Giveaway -> Interaction.Giveaway(
            id = id,
            prompt = prompt,
            celebrationEmoji = giveawayCelebrationEmoji,
            winners = winners.map { it.username },
            termsAndConditions = null,
        )

        // Null here is what lets mapNotNull in getLivestreamDetail drop unknown interactions.
        LivestreamDetailsInteractionRemoteModel.Unknown -> null
    }

    private companion object {
        /**
         * The \$ escapes keep Kotlin from reading $id as a template, so the query carries the
         * GraphQL variable $id. The fields requested are the ones parsed above.
         */
        const val QUERY = "query(\$id: ID!) { livestream(id: \$id) { " +
            "interactions { id type prompt options { text } tally collectEmail interaction_results { username } " +
            "giveaway_celebration_emoji } disabledEntities { id type } } }"
    }
}
