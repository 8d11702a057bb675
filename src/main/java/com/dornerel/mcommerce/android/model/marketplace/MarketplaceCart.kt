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
    val marketPlaceCart: ArrayList<GetCartResponse>? = null,
    /** Whether the carts qualify for the lowest price guarantee. */
    @SerializedName("showLowestPriceGuarantee")
    val showLowestPriceGuarantee: Boolean = false,
    /** Whether the carts hold an item that needs an age check. */
    @SerializedName("isAgeRestrictedItem")
    val isAgeRestrictedItem: Boolean = false,
    /** Whether the carts are age restricted, which restricts pickup. */
    @SerializedName("isAgeRestricted")
    val isAgeRestricted: Boolean = false,
    /** The store of the banner cart. */
    @SerializedName("primaryStoreId")
    val primaryStoreId: String = "",
    /** A second store that serves some of the carts, empty when there is none. */
    @SerializedName("secondaryStoreId")
    val secondaryStoreId: String = ""
)
