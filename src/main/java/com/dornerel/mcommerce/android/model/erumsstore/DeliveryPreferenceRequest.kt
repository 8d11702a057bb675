/*
 * Carries a delivery preference query for Gson to serialize, with serviceType, banner and a
 * numeric storeId, all optional.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

data class DeliveryPreferenceRequest(
    @SerializedName("serviceType")
    val serviceType: String? = null,

    @SerializedName("banner")
    val banner: String? = null,

    @SerializedName("storeId")
    val storeId: Int? = null
)
