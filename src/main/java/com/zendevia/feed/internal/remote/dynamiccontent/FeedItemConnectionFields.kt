/*
 * Selects the connection's pageInfo and edges, each filled from the matching fragment held by the
 * request. DynamicContentErrorUnionAlt uses it for its connection.
 */
package com.zendevia.feed.internal.remote.dynamiccontent

import com.zendevia.gql.GqlField

internal class FeedItemConnectionFields(
    private val parent: DynamicContentRequest
) : Function1<GqlField, Unit> {
    override fun invoke(p1: GqlField) {
        p1.fragment(
            name = "pageInfo",
            fragment = parent.pageInfoFragment
        )
        p1.fragment(name = "edges", fragment = parent.edgesFragment)
    }
}
