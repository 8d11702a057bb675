/*
 * Builds the request for a later page of one discovery feed. It adds a "feed" entry keyed by the
 * given id and passes the page size, owner and cursor on to DiscoveryFeedMutation.
 */
package com.zendevia.feed.internal.remote.discovery

import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.GqlQuery
import com.zendevia.gql.gqlParamOf

internal class DiscoveryFeedQuery(
    private val id: String,
    private val owner: DiscoveryService,
    private val first: Int,
    private val after: String
) : Function1<GqlQuery, Unit> {
    override fun invoke(p1: GqlQuery) {
        p1.mutation(
            name = "feed",
            params = gqlParamOf(GqlParameterType.String("id", id)),
            fieldInitializer = DiscoveryFeedMutation(first, owner, after)
        )
    }
}
