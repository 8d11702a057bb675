/*
 * Builds the GraphQL strings for a channel feed filtered by a hashtag expression, handing itself
 * to the selection classes so that they can reach the shared fragments.
 */
package com.zendevia.feed.internal.remote.channelhashtags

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
 * The feed of a channel filtered by a hashtag expression: created by createChannelHashtagFeed,
 * then paged through the feed's id.
 */
internal class ChannelHashtagsVariables(
    val channelId: String,
    val hashtagFilterExpression: String,
    httpClient: HttpClient,
    authenticator: Authenticator,
    logger: FeedLogger,
    shareBaseUrl: String,
    feedResource: FeedResource.ChannelHashtag,
    networkMonitor: NetworkMonitor,
    logoConfig: LogoConfig,
) : FeedRequest(
    httpClient, authenticator, logger, shareBaseUrl, feedResource, networkMonitor, logoConfig
) {
    /**
     * These getters expose the base class fragments under the names the selection classes read.
     */
    val pageInfoFragment: GqlField get() = pageInfoFragments

    val edgesFragment: GqlField get() = edgesFragments

    val feedNotFoundErrorFragment: GqlField get() = errorFragment

    /**
     * copies is the page size handed down by loadNextPage.
     */
    override fun createFeedQuery(copies: Int): String =
        gqlMutation(CreateChannelHashtagFeedMutation(copies, this)).makeQueryString()

    /**
     * Later pages select the feed field with the stored id and pass the cursor page to
     * FeedResultSelection along with the page size.
     */
    override fun feedPageQuery(copies: Int, feedId: String, page: String): String = gqlQuery {
        mutation(
            "feed",
            gqlParamOf(GqlParameterType.String("id", feedId)),
            FeedResultSelection(copies, this@ChannelHashtagsVariables, page)
        )
    }.makeQueryString()
}
