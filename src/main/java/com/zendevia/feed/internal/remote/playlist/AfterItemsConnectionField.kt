package com.zendevia.feed.internal.remote.playlist

import com.zendevia.gql.GqlField
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf

// Selects the feed id and the next `count` items after the given cursor
// (pageInfo and edges).
internal class AfterItemsConnectionField(
    private val count: Int,
    private val args: PlaylistFeedRemote,
    private val cursor: String?
) : (GqlField) -> Unit {

    override fun invoke(field: GqlField) {
        field.field("id")
        // cursor must be non-null despite its nullable type. The cast throws before
        // itemsConnection is added.
        val itemParams = gqlParamOf(
            GqlParameterType.Int("first", count),
            GqlParameterType.String("after", cursor as String)
        )
        // Same pageInfo and edges fragments as the first page, so later pages have the same shape.
        field.mutation("itemsConnection", itemParams) {
            fragment("pageInfo", args.pageInfoFragments)
            fragment("edges", args.edgesFragments)
        }
    }
}
