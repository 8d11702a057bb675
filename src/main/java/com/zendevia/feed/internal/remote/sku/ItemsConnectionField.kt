/*
 * Selects a feed's id and its itemsConnection, paged by first and after. The connection's pageInfo
 * and edges come from PageInfoEdgesFragment.
 */
package com.zendevia.feed.internal.remote.sku

import com.zendevia.gql.GqlField
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf

internal class ItemsConnectionField(
    private val first: Int,
    private val params: FeedQueryParams,
    private val after: String?,
) : (GqlField) -> Unit {

    override fun invoke(field: GqlField) {
        field.field("id")
        // Under cursor paging, first caps the page size: 20 asks for at most twenty edges after
        // the cursor.
        field.mutation(
            "itemsConnection",
            gqlParamOf(
                GqlParameterType.Int(
                    "first",
                    first,
                ),
                // The cursor is required here; a missing value fails with a cast error.
                GqlParameterType.String(
                    "after",
                    after as String,
                ),
            ),
            PageInfoEdgesFragment(params),
        )
    }
}
