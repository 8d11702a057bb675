/*
 * Gson model of the UPC scan response: product details, two offer lists and any errors, all
 * nullable.
 */
package com.gg.uma.feature.scan.model

import com.dornerel.mcommerce.android.model.Errors
import com.google.gson.annotations.SerializedName

class UpcScanOffersResponse {
    @SerializedName("ack")
    var ack: String? = null

    @SerializedName("upc_id")
    var upcId: String? = null

    @SerializedName("upc_dsc")
    var upcDsc: String? = null

    @SerializedName("j4u_cat")
    var j4uCat: String? = null

    @SerializedName("cat_id")
    var catId: String? = null

    @SerializedName("offers")
    var offers: List<Offer>? = null

    @SerializedName("cs_offers")
    var csOffers: List<Offer>? = null

    @SerializedName("errors")
    var errors: List<Errors>? = null

    /**
     * Only the offers list is read, not csOffers. A null list gives null, and an offer without an
     * id gives a null entry.
     */
    fun getOfferIds(): List<String?>? {
        return offers?.map { it.offerId }
    }

    override fun toString(): String {
        return "UpcScanOffersResponse(ack=$ack, upcId=$upcId, upcDsc=$upcDsc, j4uCat=$j4uCat, catId=$catId, offers=$offers, csOffers=$csOffers, errors=$errors)"
    }
}
