/*
 * Adds the same pageInfo and edges fragments that ShareUrlCreateQuery requests inside
 * itemsConnection, taking both from the given ShareUrlRemote.
 */
package com.zendevia.feed.internal.remote.shareurl

import com.zendevia.gql.GqlMutation

internal class ShareUrlPageFragment(
    private val query: ShareUrlRemote
) : (GqlMutation) -> Unit {
    override fun invoke(mutation: GqlMutation) {
        mutation.fragment("pageInfo", query.pageInfoFragment)
        mutation.fragment("edges", query.edgesFragment)
    }
}
