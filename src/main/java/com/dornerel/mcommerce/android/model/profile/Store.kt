/*
 * Gson model of a store with its id, preference, address, banner, service data and status flags,
 * all nullable and null by default.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

/**
 * The first eight fields are read-only, while wfcStoreId and the three store-kind flags are var
 * and can be reassigned after parsing; serviceType holds plain strings, whereas services holds
 * Service objects.
 */
data class Store(
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("storePreference") val storePreference: String? = null,
    @SerializedName("address") val address: StoreAddress? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("serviceType") val serviceType: List<String>? = null,
    @SerializedName("services") val services: List<Service>? = null,
    @SerializedName("isDerived") val isDerived: Boolean? = null,
    @SerializedName("isClosed") val isClosed: Boolean? = null,
    @SerializedName("wfcStoreId") var wfcStoreId: String? = null,
    @SerializedName("isDugStore") var isDugStore: Boolean? = null,
    @SerializedName("isDeliveryStore") var isDeliveryStore: Boolean? = null,
    @SerializedName("isErumStore") var isErumStore: Boolean? = null
)
