/*
 * Builds the GraphQL text for a feed opened from a shared URL on top of FeedRequest.
 * createFeedQuery sends a mutation that ShareUrlCreateQuery builds from this request.
 * feedPageQuery then asks for one page of an existing feed by the feed id and cursor it is given,
 * using ShareUrlPageFragment for the items.
 */
package com.zendevia.feed.internal.remote.shareurl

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
 * The feed behind a shared URL: created by createShareFeed, then paged through the feed's id.
 */
internal class ShareUrlRemote(
    val url: String,
    httpClient: HttpClient,
    authenticator: Authenticator,
    logger: FeedLogger,
    shareBaseUrl: String,
    feedResource: FeedResource.ShareUrl,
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
        gqlMutation(ShareUrlCreateQuery(copies, this)).makeQueryString()

    override fun feedPageQuery(copies: Int, feedId: String, page: String): String = gqlQuery {
        // For id f, 10 and cursor c this renders query { feed(id: "f") { ... on Feed { id
        // itemsConnection(first: 10, after: "c") { ... } } ... on FeedNotFoundError { ... } } }.
        mutation("feed", gqlParamOf(GqlParameterType.String("id", feedId))) {
            union {
                field("Feed") {
                    field("id")
                    mutation(
                        "itemsConnection",
                        gqlParamOf(GqlParameterType.Int("first", copies), GqlParameterType.String("after", page)),
                        ShareUrlPageFragment(this@ShareUrlRemote)
                    )
                }
                // Only this member of the result union gets error fields; another error type would
                // return an empty object, since nothing is selected on it.
                fragment("FeedNotFoundError", errorFragment)
            }
        }
    }.makeQueryString()
}
