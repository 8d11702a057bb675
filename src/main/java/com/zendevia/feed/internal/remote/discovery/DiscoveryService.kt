/*
 * Gives FeedRequest the two query strings it asks for. One asks for the first page of the
 * discovery feed and one for any later page. All constructor arguments go to the base class
 * unchanged.
 */
package com.zendevia.feed.internal.remote.discovery

import com.zendevia.authentication.Authenticator
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedResource
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.internal.remote.FeedRequest
import com.zendevia.gql.gqlMutation
import com.zendevia.gql.gqlQuery
import com.zendevia.network.http.HttpClient
import com.zendevia.viewoptions.LogoConfig

internal class DiscoveryService(
    httpClient: HttpClient,
    authenticator: Authenticator,
    logger: FeedLogger,
    shareBaseUrl: String,
    feedResource: FeedResource.Discovery,
    networkMonitor: NetworkMonitor,
    logoConfig: LogoConfig
) : FeedRequest(
    httpClient = httpClient,
    authenticator = authenticator,
    logger = logger,
    shareBaseUrl = shareBaseUrl,
    feedResource = feedResource,
    networkMonitor = networkMonitor,
    logoConfig = logoConfig
) {
    /**
     * First page: DiscoveryMutation gets the page size and this service, and the built mutation is
     * rendered to its query text.
     */
    override fun createFeedQuery(first: Int): String {
        return gqlMutation(
            DiscoveryMutation(
                first, this
            )
        ).makeQueryString()
    }

    /**
     * For later pages, id picks the feed, after is the cursor and first is the page size; the text
     * is rendered the same way.
     */
    override fun feedPageQuery(first: Int, id: String, after: String): String {
        return gqlQuery(DiscoveryFeedQuery(id, this, first, after)).makeQueryString()
    }
}
