/*
 * Gson model of a store: its address, preference, banner, id, offered services and any errors,
 * each null when its key is absent.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.profile.Service

/**
 * isClosed and isDerived keep the strings as sent rather than booleans, so callers must compare
 * the text themselves.
 */
data class Store(
    @SerializedName("address")
    var address: Address? = null,
    @SerializedName("storePreference")
    var storePreference: String? = null,
    @SerializedName("banner")
    var banner: String? = null,
    @SerializedName("storeId")
    var storeId: String? = null,
    @SerializedName("services")
    var services: List<Service>? = null,
    @SerializedName("errors")
    var errors: List<Error>? = null,
    @SerializedName("isClosed")
    var isClosed: String? = null,
    @SerializedName("isDerived")
    var isDerived: String? = null,
)
