/*
 * Gson fills title, lastModified and root from same-named JSON keys; the types are non-null, yet a
 * missing key can still be set to null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CouponOfferResponseData(
    @SerializedName("title")
    val title: String,
    @SerializedName("lastModified")
    val lastModified: String,
    @SerializedName("root")
    val root: RootCouponData
)
