/*
 * Describes one unit of a product as Gson reads it from the feed service, together with the
 * GraphQL selection that asks for the same keys. Options and image take their selections from
 * their own models, and both prices use the same money selection.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.zendevia.gson.annotations.SerializedName

/**
 * A unit (variant) of a product as the feed service sends it.
 */
internal data class ProductUnitRemoteModel(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: MoneyRemoteModel,
    @SerializedName("originalPrice") val originalPrice: MoneyRemoteModel?,
    @SerializedName("url") val url: String,
    @SerializedName("options") val options: List<ProductUnitOptionRemoteModel>,
    @SerializedName("image") val image: ProductImageRemoteModel?,
    @SerializedName("isAvailable") val isAvailable: Boolean?,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("id")
            field("name")
            fragment("price", moneyFragment)
            fragment("originalPrice", moneyFragment)
            field("url")
            fragment("options", ProductUnitOptionRemoteModel.gqlFragment)
            fragment("image", ProductImageRemoteModel.gqlFragment)
            field("isAvailable")
        }

        /**
         * Computed on each read rather than stored, because gqlFragment above is initialized first
         * and reads it; a stored property declared after it would still be null at that moment.
         */
        private val moneyFragment: GqlField
            get() = gqlFragment {
                field("amount")
                field("currencyCode")
            }
    }
}
