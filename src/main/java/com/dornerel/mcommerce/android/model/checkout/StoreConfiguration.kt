/*
 * Gson model of two optional store flags, each null when its key is absent.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class StoreConfiguration(

    @SerializedName("isSNAPEligible")
    val isSNAPEligible: Boolean? = null,

    @SerializedName("isFullAuthEnabled")
    val isFullAuthEnabled: Boolean? = null
)
