/*
 * Selects pageInfo and edges from the request's pageInfoFragment and edgesFragment.
 * DynamicContentErrorUnion uses it for the connection branch of its union.
 */
package com.zendevia.feed.internal.remote.dynamiccontent

import com.zendevia.gql.GqlField

internal class PageConnectionFields(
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
