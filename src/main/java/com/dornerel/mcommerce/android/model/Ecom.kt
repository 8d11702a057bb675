package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.erumsstore.Address

/**
 * The "ecom" block of the zip code validation: the store chosen for the zip, the stores around it,
 * the zip's coverage and marketplace sellers, or the errors of a failed search.
 */
data class Ecom(
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("isPickupStore")
    val isPickupStore: Boolean? = null,
    @SerializedName("doesZipcodeDeliver")
    val doesZipcodeDeliver: Boolean? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zipCoverage")
    val zipCoverage: String? = null,
    @SerializedName("stores")
    val stores: List<EcomDeliveryStore>? = null,
    @SerializedName("marketplaceSellers")
    val marketplaceSellers: List<MarketplaceSeller>? = null,
    @SerializedName("isMarketplaceEnabled")
    val isMarketplaceEnabled: Boolean? = null,
    @SerializedName("errors")
    val errors: List<Errors>? = null
)
