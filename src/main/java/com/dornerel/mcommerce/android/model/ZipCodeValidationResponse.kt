package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * ZipCodeValidationResponse wraps the store data returned by zip code validation
 */
data class ZipCodeValidationResponse (
    @SerializedName("ecom")
    val ecom: ZipCodeRootObject? = null,
)
