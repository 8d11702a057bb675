/*
 * Gson-mapped response wrapping an optional list of Segment entries.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DiscountProgramResponse(

        @SerializedName("segments")
        var segments: List<Segment>? = null
)
