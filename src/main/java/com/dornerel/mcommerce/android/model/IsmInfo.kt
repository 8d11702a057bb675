/*
 * Gson-mapped exit duration, left at 60 when the JSON omits the field.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class IsmInfo(
    @SerializedName("exitDuration")
    var exitDuration: Int? = 60
)
