/*
 * Adds FeedUnion as a union selection on a GqlMutation, passing the page size, params and cursor
 * through unchanged.
 */
package com.zendevia.feed.internal.remote.sku

import com.zendevia.gql.GqlMutation

internal class FeedUnionMutation(
    private val first: Int,
    private val params: FeedQueryParams,
    private val after: String?,
) : (GqlMutation) -> Unit {

    override fun invoke(mutation: GqlMutation) {
        mutation.union(FeedUnion(
            first = first,
            params = params,
            after = after,
        ))
    }
}
