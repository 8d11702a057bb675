/*
 * Gson response that holds one ecom section, read from either the "ecom" or the "delivery" key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ZipCodeValidationResponseV2(
        @SerializedName(value = "ecom", alternate = ["delivery"])
        var ecom: Ecom? = null
)
