/*
 * Gson maps one seller's carousel entry from same-named JSON keys: seller id and name, a count and
 * its products, each null when missing.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

data class SellerCarouselResponseItem(

    @SerializedName("sellerId")
    val sellerId: String? = null,

    @SerializedName("sellerName")
    val sellerName: String? = null,

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("products")
    val products: List<ProductsItem>? = null
)
