/*
 * Holds one store's details as read from JSON by Gson, which matches each property to the key in
 * its SerializedName annotation rather than to the property name. Address, contact, time zone,
 * feature flags, pickup settings and location sit side by side, with nested types for features,
 * pickup and location.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from their property names: "storeFeatures" fills erumData, "isActive" fills
 * isIsActive, and "sellsAlcohol" fills isSellsAlcohol. Only is3PLStore is a val, so it cannot be
 * changed after construction.
 */
data class Store(
    @SerializedName("AdrsLine1") var adrsLine1: String? = null,
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("AdrsLine2") var adrsLine2: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("timeZone") var timeZone: TimeZone? = null,
    @SerializedName("storeName") var storeName: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("storeFeatures") var erumData: StoreFeatures? = null,
    @SerializedName("isPremiumStore") var isPremiumStore: Boolean = false,
    @SerializedName("is3PLStore") val is3PLStore: Boolean = false,
    @SerializedName("isHybridStore") var isHybridStore: Boolean = false,
    @SerializedName("wfcStoreId") var wfcStoreId: Int = 0,
    @SerializedName("isActive") var isIsActive: Boolean = false,
    @SerializedName("sellsAlcohol") var isSellsAlcohol: Boolean = false,
    @SerializedName("storeId") var storeId: Int = 0,
    @SerializedName("banner") var banner: String? = null,
    @SerializedName("isPickupStore") var isPickupStore: Boolean = false,
    @SerializedName("pickupFeature") var pickupFeature: PickUpFeature? = null,
    @SerializedName("location") var location: Location? = null
)
