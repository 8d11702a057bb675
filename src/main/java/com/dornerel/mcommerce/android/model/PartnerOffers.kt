/*
 * Wraps the optional "v1" JSON object, left null when that key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PartnerOffers(
                    @SerializedName("v1")
                    val v1: PartnerOffersV1? = null
)
