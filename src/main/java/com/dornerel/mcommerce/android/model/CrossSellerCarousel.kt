/*
 * Maps the JSON key "v1" onto a mutable CrossSellerV1 property.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CrossSellerCarousel(
    @SerializedName(value = "v1")
    var sellerCarousel: CrossSellerV1? = null)
