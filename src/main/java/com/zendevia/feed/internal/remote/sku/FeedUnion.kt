/*
 * Fills a union selection with two branches: Feed, whose items connection ItemsConnectionField
 * builds from page size, params and cursor, and FeedNotFoundError, taken from params.
 */
package com.zendevia.feed.internal.remote.sku

import com.zendevia.gql.GqlMutation

internal class FeedUnion(
    private val first: Int,
    private val params: FeedQueryParams,
    private val after: String?,
) : (GqlMutation) -> Unit {

    override fun invoke(mutation: GqlMutation) {
        mutation.field("Feed", ItemsConnectionField(
            first = first,
            params = params,
            after = after,
        ))
        mutation.fragment("FeedNotFoundError", params.feedNotFoundError)
    }
}
