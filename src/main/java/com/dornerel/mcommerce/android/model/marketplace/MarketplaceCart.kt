package com.dornerel.mcommerce.android.model.marketplace

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.GetCartResponse
import java.util.ArrayList

/**
 * If summary or carts is missing, the field stays null rather than empty.
 */
data class MarketplaceCart (
    @SerializedName("multiCartSummary")
    val summary: Summary? = null,
    @SerializedName("carts")
    val marketPlaceCart: ArrayList<GetCartResponse>? = null
)
