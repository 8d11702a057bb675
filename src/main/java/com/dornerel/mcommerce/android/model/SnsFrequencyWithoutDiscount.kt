/*
 * Gson model holding an optional title and description; both stay null when the JSON omits them.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SnsFrequencyWithoutDiscount (

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null
)
