/*
 * Holds the header, subtitle, button text, push link, end date and image URL for the
 * purchase-history sticky bottom sheet, each nullable with a default and mapped to its JSON key
 * through Gson.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryStickyBottomSheetData(
    @SerializedName("headerTitle")
    val headerTitle: String? = "Your past purchases in one place!",
    @SerializedName("subTitle")
    val subTitle: String? = "View your receipts and provide feedback.",
    @SerializedName("primaryCta")
    val primaryCta: String? = "Go to Purchases",
    @SerializedName("pushLink")
    val pushLink: String? = "orders",
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("imageURL")
    val imageURL: String? = ""
)
