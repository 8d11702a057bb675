/*
 * Describes what the dynamic content feed can return. It is either a connection, whose pageInfo
 * and edges come from PageConnectionFields, or one of three error types that all use the request's
 * errorFragment.
 */
package com.zendevia.feed.internal.remote.dynamiccontent

import com.zendevia.gql.GqlMutation

internal class DynamicContentErrorUnion(
    private val parent: DynamicContentRequest
) : Function1<GqlMutation, Unit> {
    override fun invoke(p1: GqlMutation) {
        p1.field(
            typeCondition = "DynamicContentFeedItemConnection",
            fieldInitializer = PageConnectionFields(parent)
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
