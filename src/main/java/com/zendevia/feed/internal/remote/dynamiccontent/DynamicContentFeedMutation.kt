/*
 * Fills the dynamicContentFeed selection with the result union that DynamicContentErrorUnion
 * builds for this request.
 */
package com.zendevia.feed.internal.remote.dynamiccontent

import com.zendevia.gql.GqlMutation

internal class DynamicContentFeedMutation(
    val parent: DynamicContentRequest,
) : Function1<GqlMutation, Unit> {
    override fun invoke(p1: GqlMutation) {
        p1.union(DynamicContentErrorUnion(parent))
    }
}
