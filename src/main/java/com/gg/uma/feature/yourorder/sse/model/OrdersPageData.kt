/*
 * Holds order progress counts, progress bar values and chat and substitution flags parsed from
 * JSON with Gson, with each property bound to its JSON key by SerializedName. Every property is
 * nullable and defaults to null, so a missing key stays null instead of failing.
 */
package com.gg.uma.feature.yourorder.sse.model

import com.google.gson.annotations.SerializedName

/**
 * isChatEnabled is filled from either "ischatEnabled" or "isChatEnable". interactiveChat is the
 * only val, so it cannot be reassigned after construction.
 */
data class OrdersPageData(
    @SerializedName("outOfStockItemsCount")
    var outOfStockItemsCount: Int? = null,
    @SerializedName("inProgressShoppingCount")
    var inProgressShoppingCount: Int? = null,
    @SerializedName("substitutionItemsCount")
    var substitutionItemsCount: Int? = null,
    @SerializedName("progressBarPercent")
    var progressBarPercent: Float? = null,
    @SerializedName("progressBarColor")
    var progressBarColor: String? = null,
    @SerializedName("totalItemsCount")
    var totalItemsCount: Int? = null,
    @SerializedName("shoppedItemTitleCount")
    var shoppedItemTitleCount: Int? = null,
    @SerializedName("isRealTimeSub")
    var isRealTimeSub: Boolean? = null,
    @SerializedName(value = "ischatEnabled", alternate = ["isChatEnable"])
    var isChatEnabled: Boolean? = null,
    @SerializedName("interactiveChat")
    val interactiveChat: Boolean? = null,
    @SerializedName("isActiveSub")
    var isActiveSub: Boolean? = null,
    @SerializedName("progressBarValue")
    var progressBarValue: String? = null,
    @SerializedName("shoppedItemsCount")
    var shoppedItemsCount: Int? = null
)
