/*
 * Holds one offer's id and type as deserialized by Gson from the scan response.
 */
package com.gg.uma.feature.scan.model

import com.google.gson.annotations.SerializedName

class Offer {
    @SerializedName("offer_id")
    var offerId: String? = null

    @SerializedName("offer_type")
    var offerType: String? = null

    override fun toString(): String {
        return "Offer(offerId=$offerId, offerType=$offerType)"
    }
}
