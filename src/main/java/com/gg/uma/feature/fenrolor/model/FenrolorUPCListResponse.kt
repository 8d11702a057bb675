/*
 * Wraps the offerUPCList JSON array, which defaults to null rather than an empty list.
 */
package com.gg.uma.feature.fenrolor.model

import com.google.gson.annotations.SerializedName

data class FenrolorUPCListResponse(
    @SerializedName("offerUPCList")
    val offerUPCList: List<OfferUPCList>? = null,
)
