/*
 * Does the same job as DynamicContentFeedMutation, but fills the selection with
 * DynamicContentErrorUnionAlt.
 */
package com.zendevia.feed.internal.remote.dynamiccontent

import com.zendevia.gql.GqlMutation

internal class DynamicContentFeedMutationAlt(
    val parent: DynamicContentRequest,
) : Function1<GqlMutation, Unit> {
    override fun invoke(p1: GqlMutation) {
        p1.union(DynamicContentErrorUnionAlt(parent))
    }
}
