/*
 * Models an offer the user has clipped, filled from JSON by Gson through the serialized names, and
 * turns it into database row values or an OfferObject. The insert and update builders both set
 * status "C" and key rows by offerId. The UPC builder links the offer to its upc. A list extension
 * drops offers whose ids appear in a given id list.
 */
package com.dornerel.mcommerce.android.model

import android.content.ContentValues
import com.gg.uma.extension.isValidWithLetters
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.io.Serializable

class ClippedOffer : CartOffer(), Serializable {
    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("offerDescription")
    var offerDescription: String? = null

    @SerializedName("offerPrice")
    var offerPrice: String? = null

    @SerializedName("offerProgram")
    var offerProgram: String? = null

    @SerializedName("minPurchaseQty")
    var minPurchaseQty: Int? = null

    @SerializedName("displayOfferTxt")
    var displayOfferTxt: String? = null

    @SerializedName("source")
    var source: AppliedOffer.Source? = null

    override fun getContentValues(): ContentValues {
            val cv = ContentValues()
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
            // The price column takes displayOfferTxt, not offerPrice, so offerPrice is never
            // written to the row.
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_PRICE, displayOfferTxt)
            // A null description, or one that fails isValidWithLetters, leaves the column out of
            // the values entirely rather than storing null.
            if (offerDescription?.isValidWithLetters() == true) {
                cv.put(EcommDBConstants.COLUMN_NAME_OFFER_DESC, offerDescription)
            }
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, "C")
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_END_DATE, endDate)
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM, offerProgram)
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_START_DATE, startDate)
            return cv
        }

    /**
     * Holds only the id and status, so an update built from these values changes nothing but the
     * status.
     */
    override fun getContentValuesForUpdate(): android.content.ContentValues {
            val cv = android.content.ContentValues()
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, "C")
            return cv
        }

    /**
     * Pairs offerId with the inherited upc and carries no status.
     */
    override fun getUPCContentValues(): android.content.ContentValues {
            val cv = android.content.ContentValues()
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offerId)
            cv.put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, upc)
            return cv
        }

    /**
     * Map ClippedOffer Object to OfferObject
     * @param bogoAvailable boolean true if the offer is BOGO type
     */
    fun mapToOfferObject(bogoAvailable: Boolean, promoText: String?, promoDescription: String?): OfferObject =
        OfferObject().apply {
            desc = offerDescription
            endDate = this@ClippedOffer.endDate
            id = offerId
            status = "C"
            startDate = this@ClippedOffer.startDate
            // Non-BOGO offers use displayOfferTxt. BOGO offers use promoDescription when it is
            // non-empty, otherwise the bogo_text string resource. For example, bogoAvailable =
            // true with promoDescription = "" gives the resource text.
            price = if (!bogoAvailable) displayOfferTxt
            else if (promoDescription.isNotNullOrEmpty()) promoDescription
            else Settings.GetSingltone().appContext.getString(R.string.bogo_text)
            offerPgm = offerProgram
            isApplied = false // clipped offers always start with applied = false
            isClippable = this@ClippedOffer.isClippable
            // Set to an empty string, never null, unless the offer is BOGO and promoText has
            // content.
            this.promoText = if (bogoAvailable && promoText.isNotNullOrEmpty()) promoText else ""
            isCMSBogo = bogoAvailable
            ecomDescription = displayOfferTxt
        }
}

/**
 * Returns a new list of offers whose offerId is absent from uniqueCPEOfferIds, keeping their order
 * and any duplicates. An empty id list yields every offer. contains scans the id list once per
 * offer.
 */
fun List<ClippedOffer>.getClipOffersNotInAppliedOffers(uniqueCPEOfferIds: List<String>): List<ClippedOffer> {
    val optimaOffers = mutableListOf<ClippedOffer>()
    forEach {
        if (!uniqueCPEOfferIds.contains(it.offerId)) {
            optimaOffers.add(it)
        }
    }
    return optimaOffers
}
