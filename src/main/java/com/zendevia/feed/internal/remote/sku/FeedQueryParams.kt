/*
 * Builds the GraphQL text for a channel's feed of videos tied to product external ids, on top of
 * FeedRequest. createFeedQuery sends a mutation built by CreateChannelProductExtIdFeedMutation
 * from this request. feedPageQuery asks for a page of an existing feed by its id, and
 * FeedUnionMutation builds the whole selection under that call.
 */
package com.zendevia.feed.internal.remote.sku

import com.zendevia.authentication.Authenticator
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedResource
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.internal.remote.FeedRequest
import com.zendevia.gql.GqlField
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlMutation
import com.zendevia.gql.gqlParamOf
import com.zendevia.gql.gqlQuery
import com.zendevia.network.http.HttpClient
import com.zendevia.viewoptions.LogoConfig

/**
 * The feed of a channel's videos connected to the products [productExtIds]: created by
 * createChannelProductExtIdFeed, then paged through the feed's id.
 */
internal class FeedQueryParams(
    val channelId: String,
    val productExtIds: List<String>,
    httpClient: HttpClient,
    authenticator: Authenticator,
    logger: FeedLogger,
    shareBaseUrl: String,
    feedResource: FeedResource.Sku,
    networkMonitor: NetworkMonitor,
    logoConfig: LogoConfig,
) : FeedRequest(
    httpClient, authenticator, logger, shareBaseUrl, feedResource, networkMonitor, logoConfig
) {
    /**
     * Inherited selections under public names, for builders that are handed this request.
     */
    val pageInfo: GqlField get() = pageInfoFragments

    val edges: GqlField get() = edgesFragments

    /**
     * ChannelProductExtIdFeedBody reads this for its FeedNotFoundError branch.
     */
    val feedNotFoundError: GqlField get() = errorFragment

    override fun createFeedQuery(copies: Int): String =
        gqlMutation(CreateChannelProductExtIdFeedMutation(copies, this)).makeQueryString()

    override fun feedPageQuery(copies: Int, feedId: String, page: String): String = gqlQuery {
        // The page size and cursor are not arguments of feed itself; FeedUnionMutation receives
        // them and places them under the result.
        mutation("feed", gqlParamOf(GqlParameterType.String("id", feedId)), FeedUnionMutation(copies, this@FeedQueryParams, page))
    }.makeQueryString()
}
