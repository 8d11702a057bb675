/*
 * One title and description entry of the with-discount V2 details list, filled by Gson.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SnsFrequencyWithDiscount(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null

)
