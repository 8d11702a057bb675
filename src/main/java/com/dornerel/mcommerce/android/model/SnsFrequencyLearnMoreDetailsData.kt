/*
 * One title and description entry of the plain details list, read from JSON by Gson.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SnsFrequencyLearnMoreDetailsData(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null
)
