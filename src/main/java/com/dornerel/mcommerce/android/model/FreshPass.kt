/*
 * Holds the FreshPass content parsed from JSON by Gson, grouping four optional sections; any
 * section absent from the response stays null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class FreshPass(
        @SerializedName("preChurn")
        val preChurn: PreChurn? = null,
        @SerializedName("savorHeader")
        val savorHeader: SavorHeader? = null,
        @SerializedName("unsubscribedDetails")
        val unsubscribedDetails: UnsubscribedDetails? = null,
        @SerializedName("disclaimer")
        val disclaimer: FpDisclaimer? = null
)
