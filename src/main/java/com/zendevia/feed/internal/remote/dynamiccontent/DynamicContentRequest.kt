/*
 * Builds the GraphQL text for a channel's dynamic content feed on top of FeedRequest, which
 * receives the HTTP client, authenticator and the shared selections. createFeedQuery hands the
 * first-page selection to DynamicContentFeedQuery. feedPageQuery calls dynamicContentFeed again
 * with the channel, the parameters, a page size and the cursor to continue after. The feedId it
 * receives is not put into the query: every page is asked of the channel and its parameters.
 */
package com.zendevia.feed.internal.remote.dynamiccontent

import com.zendevia.authentication.Authenticator
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedResource
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.internal.remote.FeedRequest
import com.zendevia.gql.GqlField
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf
import com.zendevia.gql.gqlQuery
import com.zendevia.network.http.HttpClient
import com.zendevia.viewoptions.LogoConfig

/**
 * The feed of a channel whose content the server selects by [parameters]. The dynamicContentFeed
 * query returns the item connection itself; later pages ask it again after the last cursor.
 */
internal class DynamicContentRequest(
    val channelId: String,
    val parameters: Map<String, List<String>>,
    httpClient: HttpClient,
    authenticator: Authenticator,
    logger: FeedLogger,
    shareBaseUrl: String,
    feedResource: FeedResource.DynamicContent,
    networkMonitor: NetworkMonitor,
    logoConfig: LogoConfig,
) : FeedRequest(
    httpClient, authenticator, logger, shareBaseUrl, feedResource, networkMonitor, logoConfig
) {
    /**
     * Public view of the inherited page-info selection, for builders that are handed this request.
     */
    val pageInfoFragment: GqlField get() = pageInfoFragments

    val edgesFragment: GqlField get() = edgesFragments

    override fun createFeedQuery(copies: Int): String =
        gqlQuery(DynamicContentFeedQuery(this, copies)).makeQueryString()

    override fun feedPageQuery(copies: Int, feedId: String, page: String): String = gqlQuery {
        // Each parameter entry becomes a list argument inside one input object, in the map's
        // order. For channel c, {color=[red]}, 20 and cursor x this renders
        // dynamicContentFeed(channelId: "c", dynamicContentParameterInput: {color: ["red"]},
        // first: 20, after: "x").
        mutation(
            name = "dynamicContentFeed",
            params = gqlParamOf(
                GqlParameterType.String("channelId", channelId),
                GqlParameterType.MapParam(
                    "dynamicContentParameterInput",
                    parameters.map { entry -> GqlParameterType.ListParam(entry.key, entry.value) }
                ),
                GqlParameterType.Int("first", copies),
                GqlParameterType.String("after", page),
            ),
            fieldInitializer = DynamicContentFeedMutationAlt(this@DynamicContentRequest)
        )
    }.makeQueryString()
}
