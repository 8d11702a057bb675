/*
 * Gson model grouping OfferDetails in two string-keyed maps, departments and upcs; both are var
 * and may be reassigned.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class OffersData(
    @SerializedName("departments")
    var departments: Map<String, OfferDetails>? = null,

    @SerializedName("upcs")
    var upcs: Map<String, OfferDetails>? = null
)
