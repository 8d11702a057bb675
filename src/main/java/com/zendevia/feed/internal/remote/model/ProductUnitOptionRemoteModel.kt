/*
 * Describes one option of a product unit, with a category, a name and a value decoded from the
 * response. The companion fragment lists the same three keys.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.zendevia.gson.annotations.SerializedName

internal data class ProductUnitOptionRemoteModel(
    @SerializedName("category") val category: UnitOptionCategoryRemoteModel,
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            // category is requested as a plain field, not a nested fragment, even though it
            // decodes into UnitOptionCategoryRemoteModel.
            field("category")
            field("name")
            field("value")
        }
    }
}
