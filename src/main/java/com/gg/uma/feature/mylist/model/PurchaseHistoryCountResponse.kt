/*
 * Gson model reading the purchase history count from resultCount.
 */
package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryCountResponse(
    @SerializedName("resultCount")
    val resultCount: Int)
