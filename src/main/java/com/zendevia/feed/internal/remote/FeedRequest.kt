/*
 * Base for the GraphQL feed requests, holding the shared fragments and the paging state of one
 * feed. loadNextPage uses the create query while no cursor is known and the page query afterwards,
 * posts it with a refreshed token, parses the single result under data and maps its edges to feed
 * elements. The feed id, end cursor and hasNextPage it records drive the next call until reset
 * clears them. The state is not synchronized here; FeedRepository calls into it under its mutex.
 */
package com.zendevia.feed.internal.remote

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zendevia.authentication.Authenticator
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedResource
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.FeedResult
import com.zendevia.feed.internal.remote.mapper.toVideo
import com.zendevia.feed.internal.remote.model.FeedRemoteModel
import com.zendevia.feed.internal.remote.model.ItemsConnectionRemoteModel
import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.zendevia.gson.Gson
import com.zendevia.network.http.HttpClient
import com.zendevia.feed.internal.remote.model.VideoRemoteModel
import com.zendevia.viewoptions.LogoConfig

/**
 * Pages one feed over GraphQL: the first page creates the feed ([createFeedQuery]), the next
 * pages read it by its id after the last cursor ([feedPageQuery]). Each kind of [FeedResource]
 * names its own queries.
 */
internal abstract class FeedRequest(
    private val httpClient: HttpClient,
    private val authenticator: Authenticator,
    private val logger: FeedLogger,
    private val shareBaseUrl: String,
    val feedResource: FeedResource,
    private val networkMonitor: NetworkMonitor,
    private val logoConfig: LogoConfig,
) {
    /**
     * Selects the two pageInfo fields that loadNextPage reads to decide whether, and from where,
     * to continue.
     */
    val pageInfoFragments: GqlField = gqlFragment {
        field("hasNextPage")
        field("endCursor")
    }

    /**
     * Each edge's node is selected with the video fragment and later mapped with toVideo.
     */
    val edgesFragments: GqlField = gqlFragment {
        field("cursor")
        fragment("node", VideoRemoteModel.gqlFragment)
    }

    /**
     * Only message is selected; it becomes the error text when no feed comes back.
     */
    val errorFragment: GqlField = gqlFragment {
        field("message")
    }

    val errorFragments: GqlField = errorFragment

    private val gson = Gson()

    /**
     * Null until a response carries an id; a later response without one keeps the earlier id.
     */
    private var feedId: String? = null
    private var endCursor: String? = null
    /**
     * Starts true, so the first call after construction or reset is not stopped by the end check.
     */
    private var hasNextPage = true

    abstract fun createFeedQuery(copies: Int): String

    abstract fun feedPageQuery(copies: Int, feedId: String, page: String): String

    /**
     * Starts the feed again from its first page.
     */
    fun reset() {
        feedId = null
        endCursor = null
        hasNextPage = true
    }

    /**
     * Loads the next [pageSize] elements from the GraphQL endpoint at [graphqlUrl].
     */
    suspend fun loadNextPage(graphqlUrl: String, pageSize: Int): FeedResult {
        if (!hasNextPage) return FeedResult.EndOfFeed
        if (!networkMonitor.isNetworkAvailable()) return FeedResult.Error("No network")

        val currentFeedId = feedId
        val cursor = endCursor
        // A known cursor means the feed was already created, so later pages read it by id after
        // that cursor; pageSize goes in as copies.
        val query = if (cursor != null) {
            feedPageQuery(pageSize, currentFeedId.orEmpty(), cursor)
        } else {
            createFeedQuery(pageSize)
        }
        val body = JsonObject().apply { addProperty("query", query) }.toString()
        // A token is fetched for every page, and its headers go with the POST.
        val token = authenticator.getRefreshedToken()
        val response = httpClient.post(graphqlUrl, body, token.buildHeaders())
        val responseBody = response.body
        // Any status outside 200 to 299, or a missing body, ends as an Error carrying the code and
        // the response's error.
        if (response.code !in 200..299 || responseBody == null) {
            logger.e("Feed request failed: ${response.code}", throwable = response.error)
            return FeedResult.Error("HTTP ${response.code}", response.error)
        }

        val feed = try {
            parseFeed(responseBody)
        } catch (e: JsonParseException) {
            logger.e("Feed response could not be read", throwable = e)
            return FeedResult.Error("Malformed feed response", e)
        } catch (e: IllegalStateException) {
            logger.e("Feed response could not be read", throwable = e)
            return FeedResult.Error("Malformed feed response", e)
        }
        // Feeds with an id hold their items under itemsConnection; a connection result carries
        // them itself.
        val connection = feed?.itemsConnection ?: feed?.edges?.let { ItemsConnectionRemoteModel(feed.pageInfo, it) }
        if (feed == null || connection == null) {
            return FeedResult.Error(feed?.message ?: "Feed not found")
        }

        feedId = feed.id ?: currentFeedId
        endCursor = connection.pageInfo?.endCursor
        // Both a true hasNextPage and a cursor are needed: hasNextPage true with a null endCursor
        // ends paging, so the next call returns EndOfFeed without a request.
        hasNextPage = connection.pageInfo?.hasNextPage == true && endCursor != null
        val elements = connection.edges.orEmpty().mapNotNull { edge ->
            edge.node?.toVideo(feedResource, shareBaseUrl, logoConfig)
        }
        // An empty page while more pages remain is still a Success with no elements; only an empty
        // last page gives EndOfFeed.
        return if (elements.isEmpty() && !hasNextPage) FeedResult.EndOfFeed else FeedResult.Success(elements)
    }

    /**
     * The operation's one result under "data" (its name differs between the first and the next
     * pages); GraphQL errors without data give null.
     */
    private fun parseFeed(body: String): FeedRemoteModel? {
        val root = JsonParser.parseString(body).asJsonObject
        val data = root.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // Only the first entry under data is read, whatever its field name.
        val result = data.entrySet().firstOrNull()?.value?.takeIf { it.isJsonObject } ?: return null
        return gson.fromJson(result, FeedRemoteModel::class.java)
    }
}
