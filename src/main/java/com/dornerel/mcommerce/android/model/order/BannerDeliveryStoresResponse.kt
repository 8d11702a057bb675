/*
 * Maps hyphenated JSON keys, which cannot be Kotlin names, onto oneHourCta and listStoreIds.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class BannerDeliveryStoresResponse(
    @SerializedName("ack") val ack: Boolean?,
    @SerializedName("1-hr-cta") val oneHourCta: HourCta?,
    @SerializedName("1-hr-store") val listStoreIds: List<Int>?
)
