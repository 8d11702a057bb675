/*
 * Selects one page of the discovery feed after a cursor, branching on whether the feed or a
 * not-found error comes back.
 */
package com.zendevia.feed.internal.remote.discovery

import com.zendevia.gql.GqlMutation
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf

/**
 * The discovery feed read by its id: the next [first] items after the cursor [after].
 */
internal class DiscoveryFeedMutation(
    private val first: Int,
    private val owner: DiscoveryService,
    private val after: String
) : Function1<GqlMutation, Unit> {

    override fun invoke(p1: GqlMutation) {
        // On Feed the id and the page are read; on FeedNotFoundError only the message field of
        // errorFragment.
        p1.union {
            field("Feed") {
                field("id")
                mutation(
                    "itemsConnection",
                    gqlParamOf(GqlParameterType.Int("first", first), GqlParameterType.String("after", after))
                ) {
                    fragment("pageInfo", owner.pageInfoFragments)
                    fragment("edges", owner.edgesFragments)
                }
            }
            fragment("FeedNotFoundError", owner.errorFragment)
        }
    }
}
