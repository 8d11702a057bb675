/*
 * Maps JSON "v1" to CrossSellerV1, the same shape as CrossSellerCarousel.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CrossSellerSearchBanner(
    @SerializedName(value = "v1")
    var sellerCarousel: CrossSellerV1? = null)
