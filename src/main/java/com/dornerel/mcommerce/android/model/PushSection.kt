/*
 * Enumerates deal sections. Gson maps each camelCase JSON value to a constant, while pushSection
 * carries the upper-case name.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

enum class PushSection(val pushSection: String) {
    @SerializedName("special")
    SPECIAL("SPECIAL"),
    @SerializedName("itemsYouBuy")
    ITEMS_YOU_BUY("ITEMS_YOU_BUY"),
    @SerializedName("new")
    NEW("NEW"),
    @SerializedName("free")
    FREE("FREE"),
    @SerializedName("expiringSoon")
    EXPIRING_SOON("EXPIRING_SOON"),
    @SerializedName("allDeals")
    ALL_DEALS("ALL_DEALS")
}
