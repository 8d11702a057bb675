/*
 * Builds the GraphQL strings a FeedRequest sends for a playlist feed. createFeedQuery wraps
 * CreateChannelPlaylistFeedQuery in a mutation, and feedPageQuery asks for a later page of an
 * existing feed by its id. Both pass the copies count and this instance to the field builders,
 * which can read channelId and playlistId from it. A file-private gqlParameter turns Kotlin values
 * into typed GraphQL parameters by their reified type.
 */
package com.zendevia.feed.internal.remote.playlist

import com.zendevia.authentication.Authenticator
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedResource
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.internal.remote.FeedRequest
import com.zendevia.feed.internal.remote.channel.GqlTypeErrors
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlMutation
import com.zendevia.gql.gqlParamOf
import com.zendevia.gql.gqlQuery
import com.zendevia.network.http.HttpClient
import com.zendevia.viewoptions.LogoConfig

internal class PlaylistFeedRemote(
    val channelId: String,
    val playlistId: String,
    httpClient: HttpClient,
    authenticator: Authenticator,
    logger: FeedLogger,
    shareBaseUrl: String,
    feedResource: FeedResource.Playlist,
    networkMonitor: NetworkMonitor,
    logoConfig: LogoConfig,
) : FeedRequest(
    httpClient, authenticator, logger, shareBaseUrl, feedResource, networkMonitor, logoConfig
) {

    override fun createFeedQuery(copies: Int): String = gqlMutation(
        CreateChannelPlaylistFeedQuery(copies, this)
    ).makeQueryString()

    /**
     * The feed id is the only argument here; the page cursor goes to AfterItemsConnectionField
     * instead, and the union answers with either the Feed fields or the FeedNotFoundError
     * fragment.
     */
    override fun feedPageQuery(copies: Int, feedId: String, page: String): String = gqlQuery {
        val param = gqlParamOf(gqlParameter("id", feedId))
        mutation("feed", param) {
            union {
                // this@PlaylistFeedRemote is needed because inside the DSL blocks a plain this is
                // the builder receiver, not the remote.
                field("Feed", AfterItemsConnectionField(copies, this@PlaylistFeedRemote, page))
                fragment("FeedNotFoundError", errorFragment)
            }
        }
    }.makeQueryString()
}

// Wraps a value in the GqlParameterType that matches its reified type.
private inline fun <reified T> gqlParameter(name: String, value: T): GqlParameterType =
    when {
        T::class.java == String::class.java -> GqlParameterType.String(name, value as String)
        T::class.java == Double::class.java -> GqlParameterType.Double(name, value as Double)
        // Primitive and boxed classes are both tested, so a Double, Float, Int or Boolean matches
        // whichever Java class reification yields.
        T::class.java == Double::class.javaObjectType -> GqlParameterType.Double(name, value as Double)
        T::class.java == Float::class.java -> GqlParameterType.Float(name, value as Float)
        T::class.java == Float::class.javaObjectType -> GqlParameterType.Float(name, value as Float)
        T::class.java == Int::class.java -> GqlParameterType.Int(name, value as Int)
        T::class.java == Int::class.javaObjectType -> GqlParameterType.Int(name, value as Int)
        T::class.java == Boolean::class.java -> GqlParameterType.Boolean(name, value as Boolean)
        T::class.java == Boolean::class.javaObjectType -> GqlParameterType.Boolean(name, value as Boolean)
        T::class.java == List::class.java -> GqlParameterType.ListParam(name, value as List<*>)
        // Only the raw Enum type is sent as its toString text; a concrete enum class skips this
        // and is caught by isEnum below.
        T::class.java == Enum::class.java -> GqlParameterType.String(name, value.toString())
        T::class.java.isEnum -> GqlParameterType.Enum(name, value as Enum<*>)
        // Values must be lists; each entry becomes a ListParam named by its key, e.g. mapOf("tags"
        // to listOf(1)) gives a MapParam holding ListParam("tags", [1]).
        T::class.java == Map::class.java -> {
            @Suppress("UNCHECKED_CAST")
            val map = value as Map<String, List<*>>
            GqlParameterType.MapParam(name, map.map { (key, list) -> GqlParameterType.ListParam(key, list) })
        }
        else -> throw IllegalStateException(
            GqlTypeErrors.describe(T::class.java, " is not supported by GqlDSL yet.")
        )
    }
