/*
 * Builds the same result union as DynamicContentErrorUnion: a connection or one of three errors
 * that use the request's errorFragment. The difference is that the connection's fields come from
 * FeedItemConnectionFields, which selects the same pageInfo and edges fragments.
 */
package com.zendevia.feed.internal.remote.dynamiccontent

import com.zendevia.gql.GqlMutation

internal class DynamicContentErrorUnionAlt(
    private val parent: DynamicContentRequest
) : Function1<GqlMutation, Unit> {
    override fun invoke(p1: GqlMutation) {
        p1.field(
            typeCondition = "DynamicContentFeedItemConnection",
            fieldInitializer = FeedItemConnectionFields(parent)
        )
        p1.fragment(typeCondition = "ChannelNotFoundError", fragment = parent.errorFragment)
        p1.fragment(
            typeCondition = "DynamicContentBadValueError",
            fragment = parent.errorFragment
        )
        p1.fragment(
            typeCondition = "DynamicContentBadConfigError",
            fragment = parent.errorFragment
        )
    }
}
