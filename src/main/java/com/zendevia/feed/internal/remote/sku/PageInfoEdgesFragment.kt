/*
 * Selects a connection's pageInfo and edges, each using the selection supplied in params.
 */
package com.zendevia.feed.internal.remote.sku

import com.zendevia.gql.GqlMutation

internal class PageInfoEdgesFragment(private val params: FeedQueryParams) : (GqlMutation) -> Unit {

    override fun invoke(mutation: GqlMutation) {
        mutation.fragment("pageInfo", params.pageInfo)
        mutation.fragment("edges", params.edges)
    }
}
